/*
 * Binds paged campaign result rows for a RecyclerView. PagingDataAdapter compares incoming pages
 * using the given callback. onCreateViewHolder inflates a row and wraps the two listeners into a
 * CampaignResultViewHolder. onBindViewHolder fills that row from the item at its position, so
 * expansion, tier and tooltip visibility all follow item flags.
 */
package campaign.results

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import app.ui.binding2.RebateCampaignResultItemBinding
import com.bravenor.R
import campaign2.CampaignResultItem
import formats.DateFormats
import java.math.BigDecimal
import java.math.BigInteger
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import ui.util.formatCurrency

class CampaignResultAdapter(
    diffCallback: DiffUtil.ItemCallback<CampaignResultItem>
) : PagingDataAdapter<CampaignResultItem, CampaignResultViewHolder>(diffCallback) {

    /**
     * This listener is read on every row click, so it can be replaced at any time and existing
     * rows use the new value; while it is null, clicks do nothing.
     */
    var onItemClickListener: ((Instant) -> Unit)? = null
    /**
     * This listener is read only once per holder, in onCreateViewHolder, so it must be set before
     * rows are created; if it is null, those holders keep EmptyUnitCallback.
     */
    var onAccumulatedRebateInfoClickListener: (() -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignResultViewHolder {
        val binding = RebateCampaignResultItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )
        return CampaignResultViewHolder(
            binding = binding,
            onItemClicked = { instant -> onItemClickListener?.invoke(instant) },
            onAccumulatedRebateInfoClicked = onAccumulatedRebateInfoClickListener ?: EmptyUnitCallback,
        )
    }

    override fun onBindViewHolder(holder: CampaignResultViewHolder, position: Int) {
        val item = getItem(position) as CampaignResultItem

        holder.binding.apply {
            // A nonzero amount drops trailing zeros and prints without an exponent: 12.50 shows as
            // 12.5, and 100.00, which stripTrailingZeros turns into 1E+2, shows as 100.
            val context = root.context

            // A zero amount is shown as plain "0" instead of a scaled zero
            rebateView.text = context.getString(
                R.string.reb_acc_amount_cur_status_value,
                (if (item.lots.signum() == 0) BigDecimal(BigInteger.ZERO, 0) else item.lots.stripTrailingZeros()).toPlainString()
            )

            // Both date views format the round instant in UTC rather than the device zone.
            collapsedRoundDateView.text = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC")).format(item.round)
            expandedDateView.text = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC")).format(item.round)

            // The tier value and label are hidden together, and the text is emptied so a recycled
            // row shows no old tier.
            tierView.isVisible = item.tier != null
            tierLabel.isVisible = item.tier != null
            tierView.text = item.tier?.toString().orEmpty()

            // Only rows with rebate info get a click listener; other rows have it cleared so a
            // recycled row does not keep a listener from an earlier item.
            if (item.isRebateTooltipVisible) {
                infoIcon.setOnClickListener {
                    holder.onAccumulatedRebateInfoClicked()
                }
            } else {
                infoIcon.setOnClickListener(null)
            }

            amountView.text = item.accumulatedRebate?.let { formatCurrency(it, item.currency, null) }.orEmpty()

            rowLayout.setOnClickListener {
                holder.onItemClicked(item.round)
            }

            // The collapsed date hides while the expanded section shows, so only one of the two
            // date views is visible.
            collapsedRoundDateView.isGone = item.isExpanded
            // The info icon is an end compound drawable, present only when the tooltip flag is
            // set; passing 0 removes it.
            infoIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (item.isRebateTooltipVisible) R.drawable.ic_info else 0,
                0
            )

            expandedLayout.isVisible = item.isExpanded
            // The background alternates by position: position 0 uses the even shape and position 1
            // uses the odd one.
            rowLayout.setBackgroundResource(
                if (position % 2 == 0) {
                    R.drawable.shape_week_container_even
                } else {
                    R.drawable.shape_week_container_odd
                }
            )
        }
    }
}

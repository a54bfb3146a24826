/*
 * Binds paged CampaignItem rows: each shows the campaign's name, a status badge, its start and end
 * dates in UTC, the currency code and the account, with a detail section visible only when the
 * item is expanded. Status is recomputed from the campaign window and CampaignStatus on every
 * bind, and click listeners for the results button and the row are rebuilt from the current holder
 * and item.
 */
package campaignlist

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.PagingDataAdapter
import androidx.core.content.ContextCompat
import app.campaign.CampaignItem
import app.campaign.CampaignStatus
import app.ui.binding2.CampaignStatusBinding
import com.bravenor.R
import com.bravenor.ui.view.CampaignStatusTextView
import dashboard.account.AccountStringActionFunction
import formats.DateFormats
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

internal class CampaignListAdapter(
    private val onViewResultsClicked: CampaignResultsNavigator,
    internal val onCampaignClicked: AccountStringActionFunction
) : PagingDataAdapter<CampaignItem, CampaignViewHolder>(CampaignDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CampaignViewHolder {
        val itemView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_email_notification, parent, false)

        val binding = CampaignStatusBinding.bind(itemView)

        return CampaignViewHolder(
            binding = binding,
            onViewResultsClicked = onViewResultsClicked,
            onItemClicked = { id -> onCampaignClicked(id) }
        )
    }

    override fun onBindViewHolder(holder: CampaignViewHolder, position: Int) {
        // getItem returns null for a placeholder that is not loaded yet; the bind is then skipped
        // and the holder keeps whatever it showed before.
        val item = getItem(position) ?: return
        with(holder.binding) {
            detailLayout.isVisible = item.isExpanded
            footerText.text = item.name

            val statusText = statusText
            val currentStatus = item.status
            val campaignFrom = item.from
            val campaignTo = item.to
            // Active while running and enabled, paused while not over and paused, otherwise ended.
            when {
                // Example: from yesterday, to tomorrow and ENABLED gives active; the same window
                // with PAUSED gives paused; an ENABLED campaign starting tomorrow, or any campaign
                // whose end has passed, falls to ended. Each branch resets text, colour, size and
                // background because holders are recycled.
                campaignFrom < Instant.now() && campaignTo > Instant.now() && currentStatus == CampaignStatus.ENABLED -> {
                    statusText.setText(R.string.campaign_status_active)
                    statusText.setTextColor(
                        ContextCompat.getColor(statusText.context, R.color.campaign_status_active_text)
                    )
                    statusText.textSize = 12f
                    statusText.background = CampaignStatusTextView.createStrokeDrawable(statusText.context, ContextCompat.getColor(statusText.context, R.color.campaign_status_active_text))
                }

                campaignTo >= Instant.now() && currentStatus != CampaignStatus.DISABLED && currentStatus == CampaignStatus.PAUSED -> {
                    statusText.setText(R.string.campaign_status_paused)
                    statusText.setTextColor(
                        ContextCompat.getColor(statusText.context, R.color.campaign_status_paused_text)
                    )
                    statusText.textSize = 12f
                    statusText.background = CampaignStatusTextView.createStrokeDrawable(statusText.context, ContextCompat.getColor(statusText.context, R.color.campaign_status_paused_text))
                }

                else -> {
                    statusText.setText(R.string.campaign_status_ended)
                    statusText.setTextColor(
                        ContextCompat.getColor(statusText.context, R.color.campaign_status_ended_text)
                    )
                    statusText.textSize = 14f
                    // Clearing the background removes a stroke left by an earlier active or paused
                    // binding.
                    statusText.background = null
                }
            }
            // Both dates are formatted in UTC, so the day shown can differ from the user's local
            // day near midnight.
            noteText.text = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC")).format(campaignFrom)
            amountText.text = DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC")).format(campaignTo)
            dateText.text = item.currency.currencyCode
            titleText.text = item.account

            val listener = ViewResultsClickListener(holder, item)
            actionButton.setOnClickListener(listener)

            actionsLayout.setOnClickListener(ClickDispatcher(0, holder, item))
            // Rows alternate shading by adapter position: 0, 2, 4 use the plain background and odd
            // positions the gray one; it is set on every bind so recycled rows take the shade of
            // their new position.
            actionsLayout.setBackgroundResource(
                if (position % 2 == 0) {
                    R.drawable.callback_sidebar_item_background
                } else {
                    R.drawable.callback_sidebar_item_background_gray
                }
            )
        }
    }
}

/*
 * Binds DralaTorResult rows to an inflated contest-result layout through a ListAdapter that uses
 * the diff callback passed in. onCreateViewHolder checks that the required child views exist and
 * wraps them, with the row's parity view type, in a binding. onBindViewHolder then chooses the
 * background and text colours: a current-user highlight, or otherwise a striped background set by
 * that view type. It finishes by writing the four text values.
 */
package app.eldevex

import com.bravenor.R
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import com.bravenor.domain.model.ib.DralaTorResult
import androidx.core.content.ContextCompat
import itembinding.ItemIbContestResultBinding
import views.StringBuilderFactory
import bindings.ChildViews

class DralaTorResultAdapter(
    diffCallback: DiffUtil.ItemCallback<DralaTorResult>
) : ListAdapter<DralaTorResult, DralaTorResultViewHolder>(diffCallback) {

    /**
     * There are only two view types: 0 for even positions and 1 for odd ones, so position 5 gives
     * 1.
     */
    override fun getItemViewType(position: Int): Int {
        return position % 2
    }

    override fun onBindViewHolder(holder: DralaTorResultViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        val context = holder.context
        // Both branches set the background and all four text colours, so a recycled holder never
        // keeps the highlight of the row it showed before.
        if (item.isCurrentUserItem) {
            binding.itemLayout.setBackgroundResource(R.drawable.bg_ib_contest_item_current_user)
            val highlightTextColor = ContextCompat.getColorStateList(context, R.color.text_05)
            binding.rankingValue.setTextColor(highlightTextColor)
            binding.ibCodeValue.setTextColor(ContextCompat.getColorStateList(context, R.color.text_05))
            binding.clientsValue.setTextColor(ContextCompat.getColorStateList(context, R.color.text_05))
            binding.pointsValue.setTextColor(ContextCompat.getColorStateList(context, R.color.text_05))
        } else {
            // Other rows alternate backgrounds by the holder's view type, which matches the
            // position's parity because RecyclerView only reuses a holder for rows of its own view
            // type.
            binding.itemLayout
                .setBackgroundResource(
                    if (holder.viewType == 0) {
                        R.drawable.bg_ib_contest_rank_1
                    } else {
                        R.drawable.bg_ib_contest_rank_2
                    }
                )
            val primaryTextColor = ContextCompat.getColorStateList(context, R.color.text_01)
            binding.rankingValue.setTextColor(primaryTextColor)
            binding.ibCodeValue.setTextColor(ContextCompat.getColorStateList(context, R.color.text_01))

            val secondaryTextColor = ContextCompat.getColorStateList(context, R.color.text_03)
            binding.clientsValue.setTextColor(secondaryTextColor)
            binding.pointsValue.setTextColor(ContextCompat.getColorStateList(context, R.color.text_03))
        }
        // The rank is formatted through a string resource that takes the ranking as text, while
        // the other three values are shown as given.
        binding.rankingValue.text = context.getString(R.string.ib_contest_rank, item.ranking.toString())
        binding.ibCodeValue.text = item.ibCode
        binding.clientsValue.text = item.numberOfClients
        binding.pointsValue.text = item.points
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DralaTorResultViewHolder {
        val view = StringBuilderFactory.inflate(parent, R.layout.item_ib_contest_result, parent, false)
        // Id reported when a required child view cannot be found
        var missingId = R.id.clientsTitle
        // Lookups run in a fixed order, and missingId is updated before each check, so the
        // exception names the first absent view. The two title views are only checked for presence
        // and are not kept in the binding.
        if (ChildViews.findChildById(view, R.id.clientsTitle) as TextView? != null) {
            missingId = R.id.clientsValue
            val clientsValue = ChildViews.findChildById(view, R.id.clientsValue) as TextView?
            if (clientsValue != null) {
                missingId = R.id.ibCodeValue
                val ibCodeValue = ChildViews.findChildById(view, R.id.ibCodeValue) as TextView?
                if (ibCodeValue != null) {
                    // The root view is cast to ConstraintLayout, which throws if the layout's root
                    // is of another type, and it fills two of the binding's constructor slots.
                    val layout = view as ConstraintLayout
                    missingId = R.id.pointsTitle
                    if (ChildViews.findChildById(view, R.id.pointsTitle) as TextView? != null) {
                        missingId = R.id.pointsValue
                        val pointsValue = ChildViews.findChildById(view, R.id.pointsValue) as TextView?
                        if (pointsValue != null) {
                            missingId = R.id.rankingValue
                            val rankingValue = ChildViews.findChildById(view, R.id.rankingValue) as TextView?
                            if (rankingValue != null) {
                                val binding = ItemIbContestResultBinding(
                                    layout,
                                    clientsValue,
                                    ibCodeValue,
                                    layout,
                                    pointsValue,
                                    rankingValue
                                )
                                return DralaTorResultViewHolder(binding, viewType)
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the lookups returned null; getResourceName turns the recorded
        // id into a readable name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}

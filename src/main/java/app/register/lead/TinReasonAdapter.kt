/*
 * Shows TIN reasons as checkable buttons in a RecyclerView, diffing list updates by reason id and
 * then by content. Each view holder sends its button clicks to a ReasonSelectHandler built on this
 * adapter. The handler keeps a single reason selected and calls onReasonChanged with the chosen id
 * and the list.
 */
package app.register.lead

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.databinding.ItemTinReasonBinding

class TinReasonAdapter(
    val onReasonChanged: ((Int, List<TinReasonItem>) -> Unit)
) : ListAdapter<TinReasonItem, TinReasonAdapter.TinReasonViewHolder>(ReasonDiffCallback) {

    override fun onBindViewHolder(holder: TinReasonViewHolder, position: Int) {
        val reason = getItem(position)
        with(holder.binding) {
            // Known reason names are shown with localized text, others as received
            reasonButton.text = when (reason.reasonName) {
                "No TIN is required" -> holder.resources.getString(2131953272)
                "I am unable to obtain a TIN" -> holder.resources.getString(2131953271)
                "My country does not issue TIN to it's residents" -> holder.resources.getString(2131953270)
                else -> reason.reasonName
            }

            // The checked state is taken from the item on every bind, so a reused holder never
            // keeps a stale check.
            reasonButton.isChecked = reason.isSelected
            reasonButton.id = reason.reasonId
            // Reason 2 maps to secondRadio and reason 3 to firstRadio. Every other id, such as 7,
            // gets noReason.
            reasonButton.id = when (reason.reasonId) {
                2 -> R.id.secondRadio
                3 -> R.id.firstRadio
                else -> R.id.noReason
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TinReasonViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTinReasonBinding.inflate(inflater, parent, false)
        // Each holder gets its own handler, and every handler points at this adapter's current
        // list.
        return TinReasonViewHolder(binding, ReasonSelectHandler(this))
    }

    class TinReasonViewHolder(
        val binding: ItemTinReasonBinding,
        onItemClicked: ReasonSelectHandler
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Kept for the localized-text lookup in onBindViewHolder.
         */
        val resources: Resources = binding.root.resources

        init {
            // The position is read when the click happens, so it follows moves made after binding.
            // It may be NO_POSITION, which the handler ignores.
            binding.reasonButton.setOnClickListener { onItemClicked(bindingAdapterPosition) }
        }
    }

    object ReasonDiffCallback : DiffUtil.ItemCallback<TinReasonItem>() {
        /**
         * Rows with the same reasonId count as the same row, so DiffUtil updates the row instead
         * of replacing it.
         */
        override fun areItemsTheSame(oldItem: TinReasonItem, newItem: TinReasonItem): Boolean {
            return oldItem.reasonId == newItem.reasonId
        }

        override fun areContentsTheSame(oldItem: TinReasonItem, newItem: TinReasonItem): Boolean {
            // Data class equality compares id, name and isSelected.
            return oldItem == newItem
        }
    }
}

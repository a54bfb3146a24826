/*
 * Shows single-choice sheet items as radio rows in a RecyclerView and reports taps by position.
 * Each view holder gets a SelectionForwarder, so a tap on the row or on its radio button ends in
 * the adapter's onClick with the row's bound position. Binding sets the text, the checked state
 * and a per-item view id, and the diff callback decides which rows redraw.
 */
package com.bravenor.ui.general.dialogs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RadioLayoutBinding
import viewutils.ViewIdResolver

class SingleChoiceAdapter(
    val onClick: (Int) -> Unit
) : ListAdapter<SingleChoiceSheetDialog.SingleChoiceItem, SingleChoiceAdapter.SingleChoiceViewHolder>(
    SingleChoiceDiffCallback
) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleChoiceViewHolder {
        return SingleChoiceViewHolder(
            RadioLayoutBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            SelectionForwarder(this)
        )
    }

    override fun onBindViewHolder(holder: SingleChoiceViewHolder, position: Int) {
        val item = getItem(position)
        val binding = holder.binding
        binding.radioButton.setText(item.name)
        binding.radioButton.isChecked = item.isChecked

        // Holders are recycled, so the layout's id is restored first; otherwise a row whose item
        // has an empty or unresolvable id would keep an id set for an earlier item.
        binding.radioButton.id = holder.layoutRadioButtonId
        if (item.id.isNotEmpty()) {
            val radioButtonId = ViewIdResolver.resolveId(item.id)

            // Zero means the name could not be resolved, so the layout's id is kept.
            if (radioButtonId != 0) {
                binding.radioButton.id = radioButtonId
            }
        }
    }

    class SingleChoiceViewHolder(
        val binding: RadioLayoutBinding,
        onClick: SelectionForwarder
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Read once at creation, before any bind replaces the id, so the layout's own id can be
         * restored on every bind.
         */
        internal val layoutRadioButtonId: Int = binding.radioButton.id

        init {
            binding.root.setOnClickListener {
                // bindingAdapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                // bound, and that value is passed on as it is.
                onClick(bindingAdapterPosition)
            }

            binding.radioButton.setOnCheckedListener {
                onClick(bindingAdapterPosition)
            }
        }
    }

    object SingleChoiceDiffCallback : DiffUtil.ItemCallback<SingleChoiceSheetDialog.SingleChoiceItem>() {

        override fun areItemsTheSame(
            oldItem: SingleChoiceSheetDialog.SingleChoiceItem,
            newItem: SingleChoiceSheetDialog.SingleChoiceItem
        ): Boolean {
            // Rows match only when the items are equal as whole objects under the item type's
            // equals.
            return oldItem == newItem
        }

        override fun areContentsTheSame(
            oldItem: SingleChoiceSheetDialog.SingleChoiceItem,
            newItem: SingleChoiceSheetDialog.SingleChoiceItem
        ): Boolean {
            // Contents are judged by name alone, so isChecked and id are not compared here.
            return oldItem.name == newItem.name
        }
    }
}

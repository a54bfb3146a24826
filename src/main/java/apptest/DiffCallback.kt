/*
 * Tells DiffUtil when two BrisaRen list items are the same entry. Questions match by question id,
 * descriptions by their text, and any two headers always match. Items of different subtypes never
 * match.
 */
package apptest

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.ui.register.brisaren.BrisaRenState

object DiffCallback : DiffUtil.ItemCallback<BrisaRenState.BrisaRenItem>() {
    override fun areItemsTheSame(oldItem: BrisaRenState.BrisaRenItem, newItem: BrisaRenState.BrisaRenItem): Boolean {
        return when {
            oldItem is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem &&
                    newItem is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem -> {
                oldItem.question.id == newItem.question.id
            }
            oldItem is BrisaRenState.BrisaRenItem.BrisaRenDescriptionItem &&
                    newItem is BrisaRenState.BrisaRenItem.BrisaRenDescriptionItem -> {
                oldItem.description == newItem.description
            }
            oldItem is BrisaRenState.BrisaRenItem.BrisaRenHeaderItem &&
                    newItem is BrisaRenState.BrisaRenItem.BrisaRenHeaderItem -> {
                true
            }
            else -> false
        }
    }

    /**
     * Compares with equals, so a question with the same id but changed fields counts as the same
     * item and is only rebound.
     */
    override fun areContentsTheSame(oldItem: BrisaRenState.BrisaRenItem, newItem: BrisaRenState.BrisaRenItem): Boolean {
        return oldItem == newItem
    }
}

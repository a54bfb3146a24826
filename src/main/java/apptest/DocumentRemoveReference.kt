package apptest

import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.ui.register.brisaren.BrisaRenState

/**
 * Removes one document from the question at a position, then refreshes the adapter row at that
 * position.
 */
class DocumentRemoveReference( private val adapter: BrisaRenAdapter): (Int, DocumentPhoto) -> Unit {
    override fun invoke(position: Int, document: DocumentPhoto) {
        val question = (adapter.currentList[position] as BrisaRenState.BrisaRenItem.BrisaRenQuestionItem).question
        // Removes the first equal document only; with no match the list stays the same.
        question.documentsList -= document
        adapter.notifyItemChanged(position)

    }

}

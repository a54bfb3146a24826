/*
 * Clears every attached document from the question item at an adapter position, without refreshing
 * that row.
 */
package apptest

import com.bravenor.ui.register.brisaren.BrisaRenState

class ResetDocumentListReference( private val adapter: BrisaRenAdapter): (Int) -> Unit {
    override fun invoke(position: Int) {
        val question = (adapter.currentList[position] as BrisaRenState.BrisaRenItem.BrisaRenQuestionItem).question
        question.documentsList=emptyList()
    }

}

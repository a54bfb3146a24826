/*
 * A state reducer that sets the accepted flag on displayed documents whose documentIds equal those
 * of the given item. Matching compares documentIds only, so every item sharing those ids is
 * updated. Unknown items come back unchanged even when matched, and every unmatched entry is kept
 * as the same instance and in the same order.
 */
package app.register.leadstep6

import app.ralnonor.DocumentItem

class UpdateMatchingAccount(
    private val account: DocumentItem,
    private val isSelected: Boolean
) : (LeadStep6State) -> LeadStep6State {
    override fun invoke(state: LeadStep6State): LeadStep6State {
        return state.copy(
            documents = state.documents.map { item ->
                if (item.documentIds == account.documentIds) {
                    // The matched item is copied, so the old state's list keeps its own items.
                    return@map when (item) {
                        is DocumentItem.ReadAcceptDocumentItem -> item.copy(isAccepted = isSelected)
                        is DocumentItem.SingleCheckboxDocumentItem -> item.copy(isAccepted = isSelected)
                        is DocumentItem.GroupCheckboxDocumentItem -> item.copy(isAccepted = isSelected)
                        is DocumentItem.UnknownDocumentItem -> item
                    }
                }
                return@map item
            },
        )
    }
}

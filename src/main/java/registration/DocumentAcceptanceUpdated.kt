/*
 * Reducer for the lead step 6 state that sets isAccepted on the matching items and keeps the rest
 * of the state.
 */
package registration

import app.ralnonor.DocumentItem
import app.register.leadstep6.LeadStep6State

/**
 * Marks the document with [documentId] accepted in the lead step 6 list, as its checkbox does.
 */
class DocumentAcceptanceUpdated(private val documentId: String) : (LeadStep6State) -> LeadStep6State {
    /**
     * Each item whose documentIds equals documentId is marked, so duplicate entries are all
     * accepted. UnknownDocumentItem stays unchanged, and when nothing matches the items are
     * returned as they were, in the same order.
     */
    override fun invoke(state: LeadStep6State): LeadStep6State = state.copy(
        documents = state.documents.map { item ->
            if (item.documentIds != documentId) item else when (item) {
                is DocumentItem.ReadAcceptDocumentItem -> item.copy(isAccepted = true)
                is DocumentItem.SingleCheckboxDocumentItem -> item.copy(isAccepted = true)
                is DocumentItem.GroupCheckboxDocumentItem -> item.copy(isAccepted = true)
                is DocumentItem.UnknownDocumentItem -> item
            }
        },
    )
}

package registration

import app.register.leadstep6.LeadStep6State

/**
 * Marks the document with [documentId] accepted in the lead step 6 list, as its checkbox does.
 */
class DocumentAcceptanceUpdated(private val documentId: String) : (LeadStep6State) -> LeadStep6State {
    override fun invoke(state: LeadStep6State): LeadStep6State = state.copy(
        documents = state.documents.map { item ->
            if (item.documentIds == documentId) item.apply { isAccepted = true } else item
        },
    )
}

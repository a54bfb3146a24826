package lead

import app.ralnonor.DocumentItem
import kotlin.jvm.internal.Lambda

/**
 * Marks every document whose id list equals the entity's as accepted or not; documents with other
 * ids are returned unchanged.
 */
class EntitySelectionUpdate(
    val entity: DocumentItem,
    val selected: Boolean,
) : Lambda<LeadStep2State>(1), (LeadStep2State) -> LeadStep2State {
    override fun invoke(state: LeadStep2State): LeadStep2State {
        // Items are updated in place; the list itself is rebuilt for the new state
        val updatedDocuments = state.documents.map { doc ->
            if (doc.documentIds == entity.documentIds) {
                // This mutates the shared item, so the old state's list sees the new flag too.
                doc.isAccepted = selected
            }
            doc
        }
        return state.copy(documents = updatedDocuments)
    }
}

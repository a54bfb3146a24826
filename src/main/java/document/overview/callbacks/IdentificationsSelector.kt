package document.overview.callbacks

import documents.DocumentItem

/**
 * Returns the identifications list from the state as it is.
 */
class IdentificationsSelector : (DocumentOverviewState) -> List<DocumentItem> {

	override fun invoke(state: DocumentOverviewState): List<DocumentItem> {
		return state.identifications
	}
}

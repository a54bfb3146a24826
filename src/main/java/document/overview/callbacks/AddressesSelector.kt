/*
 * Selects the addresses list of DocumentItem entries from a DocumentOverviewState and returns it
 * as it is.
 */
package document.overview.callbacks

import documents.DocumentItem

class AddressesSelector : (DocumentOverviewState) -> List<DocumentItem> {

	override fun invoke(state: DocumentOverviewState): List<DocumentItem> {
		return state.addresses
	}
}

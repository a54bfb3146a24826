/*
 * Selects the isAddAddressProofVisible flag from a DocumentOverviewState, so observers watch only
 * that value.
 */
package document.overview.callbacks

class AddAddressProofVisibleSelector : (DocumentOverviewState) -> Boolean {

	override fun invoke(state: DocumentOverviewState): Boolean {
		return state.isAddAddressProofVisible
	}
}

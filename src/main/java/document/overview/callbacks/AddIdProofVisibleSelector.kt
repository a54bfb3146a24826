/*
 * Selects the isAddIdProofVisible flag from a DocumentOverviewState, so observers watch only that
 * value.
 */
package document.overview.callbacks

class AddIdProofVisibleSelector : (DocumentOverviewState) -> Boolean {

	override fun invoke(state: DocumentOverviewState): Boolean {
		return state.isAddIdProofVisible
	}
}

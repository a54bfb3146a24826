package document.overview.callbacks

/**
 * Reads only isInProgress from the state.
 */
class InProgressSelector : (DocumentOverviewState) -> Boolean {

	override fun invoke(state: DocumentOverviewState): Boolean {
		return state.isInProgress
	}
}

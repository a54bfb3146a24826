package document.overview.callbacks

/**
 * Reads only isSubmitEnabled from the state.
 */
class SubmitEnabledSelector : (DocumentOverviewState) -> Boolean {

	override fun invoke(state: DocumentOverviewState): Boolean {
		return state.isSubmitEnabled
	}
}

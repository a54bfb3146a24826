/*
 * Sets isInProgress to true on a copy of the state, marking the screen as busy.
 */
package document.overview.callbacks

internal object LoadingStateReducer : (DocumentOverviewState) -> DocumentOverviewState {

    override fun invoke(currentState: DocumentOverviewState): DocumentOverviewState {
        return currentState.copy(isInProgress = true)
    }
}

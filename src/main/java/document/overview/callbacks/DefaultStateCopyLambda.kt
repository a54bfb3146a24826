/*
 * Clears the progress flag by returning a copy of the state with isInProgress set to false.
 */
package document.overview.callbacks

internal object DefaultStateCopyLambda : (DocumentOverviewState) -> DocumentOverviewState {

    override fun invoke(currentState: DocumentOverviewState): DocumentOverviewState {
        return currentState.copy(isInProgress = false)
    }
}

/*
 * Reducer that marks the transfer overview state as in progress and keeps every other field.
 */
package app.transfer.overview2

internal object ShowLoadingReducer :
    (TransferOverviewState) -> TransferOverviewState {
    override fun invoke(state: TransferOverviewState): TransferOverviewState {
        return state.copy(isInProgress = true)
    }
}

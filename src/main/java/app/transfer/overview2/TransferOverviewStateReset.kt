/*
 * Returns a copy of the given state with isInProgress cleared and all other fields unchanged.
 */
package app.transfer.overview2

internal object TransferOverviewStateReset : (TransferOverviewState) -> TransferOverviewState {
    override fun invoke(state: TransferOverviewState) = state.copy(isInProgress = false)
}

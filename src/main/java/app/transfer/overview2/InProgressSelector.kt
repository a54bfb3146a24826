/*
 * Reads the in-progress flag out of a TransferOverviewState.
 */
package app.transfer.overview2

internal object InProgressSelector : (TransferOverviewState) -> Boolean {
    override fun invoke(state: TransferOverviewState): Boolean {
        return state.isInProgress
    }
}

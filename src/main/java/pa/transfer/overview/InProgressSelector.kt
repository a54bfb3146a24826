/*
 * Maps an overview state to just its in-progress flag.
 */
package pa.transfer.overview

object InProgressSelector : (PaTransferOverviewState) -> Boolean {
    override fun invoke(state: PaTransferOverviewState): Boolean = state.isInProgress
}

/*
 * Reducer that returns a fresh state holding the given flag; this works because the flag is the
 * only field.
 */
package pa.transfer.overview

class SetInProgress(private val inProgress: Boolean) : (PaTransferOverviewState) -> PaTransferOverviewState {
    override fun invoke(state: PaTransferOverviewState): PaTransferOverviewState {
        return PaTransferOverviewState(isInProgress = inProgress)
    }
}

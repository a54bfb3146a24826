/*
 * Reads the destination transfer target out of a TransferOverviewState, giving null while none is
 * set.
 */
package app.transfer.overview2

import com.bravenor.domain.model.transfer.TransferTargetItem

internal object TransferToSelector : (TransferOverviewState) -> TransferTargetItem? {
    override fun invoke(state: TransferOverviewState): TransferTargetItem? {
        return state.transferTo
    }
}

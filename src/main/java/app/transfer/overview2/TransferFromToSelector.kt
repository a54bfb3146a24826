/*
 * Pairs the source and destination transfer targets taken from one state snapshot, so both sides
 * always match the same state; either may be null.
 */
package app.transfer.overview2

import com.bravenor.domain.model.transfer.TransferTargetItem

internal object TransferFromToSelector : (TransferOverviewState) ->
Pair<TransferTargetItem?, TransferTargetItem?> {
    override fun invoke(state: TransferOverviewState):
            Pair<TransferTargetItem?, TransferTargetItem?> {
        return Pair(state.transferFrom, state.transferTo)
    }
}

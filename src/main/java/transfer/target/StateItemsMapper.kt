/*
 * Packs items, the empty-query flag and the scroll position into a Triple, in the order
 * LaunchStateObserver destructures it.
 */
package transfer.target

import com.bravenor.domain.model.transfer.TransferTargetItem

object StateItemsMapper : (TransferTargetState) -> Triple<List<TransferTargetItem>, Boolean, Int> {
    override fun invoke(state: TransferTargetState): Triple<List<TransferTargetItem>, Boolean, Int> = Triple(state.targetItems, state.isQueryEmpty, state.scrollPosition)
}

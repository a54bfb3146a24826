/*
 * Reducer for a search that swaps in the filtered items, treats a whitespace-only query as empty
 * and clamps the scroll index, so -1 (nothing checked) becomes 0 while 3 stays 3.
 */
package transfer.target

import com.bravenor.domain.model.transfer.TransferTargetItem

class UpdateQueryState(private val scrollIndex: Int, private val query: String, private val targetItems: List<TransferTargetItem>) :
    (TransferTargetState) -> TransferTargetState {

    override fun invoke(state: TransferTargetState): TransferTargetState {
        return state.copy(
            targetItems = targetItems,
            isQueryEmpty = query.isBlank(),
            scrollPosition = if (scrollIndex < 0) 0 else scrollIndex,
        )
    }
}

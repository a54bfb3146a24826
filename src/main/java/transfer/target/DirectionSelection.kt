/*
 * Reducer that installs a new item list and picks the direction whose id matches directionId; an
 * id that matches neither FROM nor TO falls back to FROM.
 */
package transfer.target

import com.bravenor.domain.model.transfer.TransferTargetItem
import com.bravenor.ui.payment.transfer.TargetDirection

class DirectionSelection(private val directionId: Int, private val targetItems: List<TransferTargetItem>) : (TransferTargetState) -> TransferTargetState {

    override fun invoke(state: TransferTargetState): TransferTargetState {
        return state.copy(
            targetItems = targetItems,
            direction = listOf(TargetDirection.FROM, TargetDirection.TO).find { it.id == directionId } ?: TargetDirection.FROM,
        )
    }
}

/*
 * Selects only the direction from state, for observers that react to it alone.
 */
package transfer.target

import com.bravenor.ui.payment.transfer.TargetDirection

object StateDirectionGetter : (TransferTargetState) -> TargetDirection {
    override fun invoke(state: TransferTargetState): TargetDirection = state.direction
}

/*
 * State selector that returns the destination target state of a `TransferState`.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferState

object ToTargetStateGetter : Function1<TransferState, ToTargetState> {
    override fun invoke(state: TransferState): ToTargetState {
        return state.toTargetState
    }
}

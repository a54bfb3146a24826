/*
 * State selector that returns the source target state of a `TransferState`.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferState

object FromTargetStateGetter : Function1<TransferState, FromTargetState> {
    override fun invoke(state: TransferState): FromTargetState {
        return state.fromTargetState
    }
}

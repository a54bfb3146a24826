/*
 * State selector that returns the entered source amount, which may be null.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferState

object FromAmountGetter : Function1<TransferState, String?> {
    override fun invoke(state: TransferState): String? {
        return state.fromAmount
    }
}

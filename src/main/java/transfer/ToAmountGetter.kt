/*
 * State selector that returns the entered destination amount, which may be null.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferState

object ToAmountGetter : Function1<TransferState, String?> {
    override fun invoke(state: TransferState): String? {
        return state.toAmount
    }
}

/*
 * State selector that returns whether the receiving amount is shown in a `TransferState`.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferState

object ReceivingAmountVisibleGetter : Function1<TransferState, Boolean> {
    override fun invoke(state: TransferState): Boolean {
        return state.isReceivingAmountVisible
    }
}

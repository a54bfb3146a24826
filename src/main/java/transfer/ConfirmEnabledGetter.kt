/*
 * State selector that returns whether the confirm action is enabled in a `TransferState`.
 */
package transfer

import com.bravenor.ui.payment.transfer.TransferState

object ConfirmEnabledGetter : Function1<TransferState, Boolean> {
    override fun invoke(state: TransferState): Boolean {
        return state.isConfirmEnabled
    }
}

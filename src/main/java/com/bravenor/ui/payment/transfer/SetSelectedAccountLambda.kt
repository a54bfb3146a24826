/*
 * Reducer that stores account as the sending side's amountError and recomputes isConfirmEnabled.
 * The flag is true only when the view model has a toItem, both amounts are non-zero and account is
 * null, so any error or a zero amount disables confirm. The view model is read when the reducer is
 * invoked.
 */
package com.bravenor.ui.payment.transfer

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import transfer.TransferError
import ui.util.isZero

class SetSelectedAccountLambda(
    val account : TransferError?,
    val viewModel : TransferViewModel
) :
        Lambda<TransferState>(1),
        Function1<TransferState, TransferState>
{
    override fun invoke(state : TransferState): TransferState
    {
        return state.copy(
            fromTargetState = state.fromTargetState.copy(amountError = account),
            isConfirmEnabled = viewModel.toItem != null
                    && !viewModel.fromAmount.isZero()
                    && !viewModel.toAmount.isZero() && account == null
        )
    }
}

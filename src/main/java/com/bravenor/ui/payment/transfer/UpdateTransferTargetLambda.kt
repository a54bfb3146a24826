/*
 * Reducer that sets target on the sending side's state and recomputes receiving-amount visibility
 * from TransferViewModel.hasCrossCurrency when invoked; the receiving side is left as it is.
 */
package com.bravenor.ui.payment.transfer

import com.bravenor.domain.model.transfer.TransferTargetItem

class UpdateTransferTargetLambda(
    val target : TransferTargetItem,
    val viewModel : TransferViewModel
) :
(TransferState) -> TransferState
{
    override fun invoke(state : TransferState): TransferState
    {
        return state.copy(
            fromTargetState = state.fromTargetState.copy(target),
            isReceivingAmountVisible = TransferViewModel.hasCrossCurrency(viewModel)
        )
    }
}

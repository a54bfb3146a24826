/*
 * Reducer that sets target on the receiving side's state and shows the receiving amount only when
 * TransferViewModel.hasCrossCurrency holds for viewModel at the moment it is invoked.
 */
package com.bravenor.ui.payment.transfer

import com.bravenor.domain.model.transfer.TransferTargetItem

class ShowTransferTargetLambda(
    val target : TransferTargetItem?,
    val viewModel : TransferViewModel,
) :
(TransferState) -> TransferState
{
    override fun invoke(state : TransferState): TransferState
    {
        return state.copy(toTargetState = state.toTargetState.copy(target),
                          isReceivingAmountVisible = TransferViewModel.hasCrossCurrency(viewModel)
        )
    }
}

package com.bravenor.ui.payment.transfer

import com.bravenor.domain.model.transfer.TransferTargetItem
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class UpdateTransferTargetLambda(
    val target : TransferTargetItem,
    val viewModel : TransferViewModel
) :
        Lambda<TransferState>(1),
        Function1<TransferState, TransferState>
{
    override fun invoke(state : TransferState): TransferState
    {
        // Only the source side changes, yet receiving-amount visibility is recomputed, since
        // swapping the source can create or remove a currency mismatch.
        return state.copy(
            fromTargetState = state.fromTargetState.copy(target),
            isReceivingAmountVisible = TransferViewModel.hasCrossCurrency(viewModel)
        )
    }
}

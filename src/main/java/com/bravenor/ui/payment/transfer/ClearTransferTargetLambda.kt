/*
 * Reducer that replaces a TransferState's receiving side with a fresh ToTargetState(null),
 * dropping everything it held before while keeping the rest of the state.
 */
package com.bravenor.ui.payment.transfer

import transfer.ToTargetState

class ClearTransferTargetLambda(arity : Int) : (TransferState) -> TransferState
{
    override fun invoke(state : TransferState): TransferState
    {
        return state.copy(toTargetState = ToTargetState(null))
    }

    companion object
    {
        // Shared stateless instance
        @JvmField
        val INSTANCE = ClearTransferTargetLambda(1)
    }
}

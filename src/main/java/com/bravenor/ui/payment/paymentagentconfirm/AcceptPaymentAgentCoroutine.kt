/*
 * Calls the accept use case for one agent id and, on error or success alike, applies
 * ResetStateUpdater to the state before sending either an error effect or the
 * navigate-to-transaction effect.
 */
package com.bravenor.ui.payment.paymentagentconfirm

import app.payment.agentconfirm.ResetStateUpdater
import app.transaction.usecase.AcceptPaymentAgentUseCase

internal suspend fun PaymentAgentConfirmationViewModel.acceptPaymentAgentCoroutine(
    agentId: String
) {

    val result = acceptPaymentAgentUseCase(agentId)

    when (result) {
        is AcceptPaymentAgentUseCase.Result.Error -> {
            setState(ResetStateUpdater.INSTANCE)
            sendAction(ConfirmationEffect.ShowError(result.e))
        }

        is AcceptPaymentAgentUseCase.Result.Success -> {
            setState(ResetStateUpdater.INSTANCE)
            sendAction(ConfirmationEffect.NavigateToTransaction)
        }
    }
}

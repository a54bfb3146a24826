/*
 * Turns a chosen payment provider into agent details and picks the next screen. On success, an
 * agent whose power of attorney is accepted goes to the transaction screen, after an analytics
 * event is logged. Any other agent goes to agent confirmation. On error, loading is cleared and
 * the error is shown. providerTarget must be set before the call, and transactionType before the
 * accepted branch logs.
 */
package deposit.provider

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import app.payment.PaymentFlowTags
import kotlinx.coroutines.launch
import app.transaction.usecase.GetPaymentAgentInfoUseCase

internal suspend fun PaymentProviderViewModel.getPaymentAgentInfoCoroutine(
    provider: PaymentProvider,
) {
    val providerId = provider.methodId
    when (
        val result = getPaymentAgentInfoUseCase(
            walletId = providerTarget.walletId,
            paymentAgentId = providerId,
        )
    ) {
        is GetPaymentAgentInfoUseCase.Result.Success -> {
            val agent = result.agent
            if (agent.powerOfAttorney.accepted) {
                // Logging runs in its own coroutine, so navigation does not wait for it. If user
                // is null, the event is skipped but navigation still happens.
                viewModelScope.launch {
                    this@getPaymentAgentInfoCoroutine.user?.let { user ->
                        logAnalyticsEventUseCase.logEvent(
                            PaymentFlowTags.forType(transactionType).chooseProviderTag(),
                            "param_payment_provider_id" to providerId,
                            "param_entity_id" to user.legalEntity.id,
                            "param_user_language" to user.communicationLanguageCode,
                            "param_user_country_code" to user.address.countryId,
                            "param_device_id" to deviceId,
                            "param_device_name" to deviceName,
                        )
                    }
                }
                sendAction(PaymentProviderDestination.NavigateToTransaction(provider, agent))
            } else {
                sendAction(PaymentProviderDestination.NavigateToAgentConfirmation(provider, agent))
            }
        }

        is GetPaymentAgentInfoUseCase.Result.Error -> {
            // Only this branch clears the loading flag; the success branches leave isInProgress as
            // it is.
            setState(HideLoadingReducer)
            sendAction(PaymentProviderDestination.ShowError(result.e))
        }
    }
}

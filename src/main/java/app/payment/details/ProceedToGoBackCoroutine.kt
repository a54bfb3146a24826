/*
 * Suspend block that logs the provider type's cancel event with device name and id, then sends the
 * NavigateToCancelFlowDialog effect.
 */
package app.payment.details

import app.payment.PaymentFlowTags
import kotlinx.coroutines.CoroutineScope

// Coroutine: ProceedToGoBack
internal class ProceedToGoBackCoroutine(private val viewModel: PaymentDetailsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.logAnalyticsEventUseCase.logEvent(
            PaymentFlowTags.forType(viewModel.getPaymentProviderType()).cancelTag(),
            "param_device_name" to viewModel.deviceName,
            "param_device_id" to viewModel.deviceId,
        )
        // This runs only after logEvent returns, so an exception from logging keeps the effect
        // from being sent.
        viewModel.sendAction(PaymentEffect.NavigateToCancelFlowDialog)
    }
}

package app.payment.details

import app.payment.forms.PaymentFormAnalytics

// Coroutine: ProceedToGoBack
internal class ProceedToGoBackCoroutine(private val viewModel: PaymentDetailsViewModel) {
    /**
     * Logs the cancel-intent event with device details first, then asks the UI to show the
     * cancel-flow dialog.
     */
    suspend operator fun invokeSuspend() {
        viewModel.logAnalyticsEventUseCase.logEvent(
            PaymentFormAnalytics.forProviderType(viewModel.paymentProviderType).eventName(),
            "param_device_name" to viewModel.deviceName,
            "param_device_id" to viewModel.deviceId,
        )
        // Sent after logging, so the event is recorded even if the dialog is dismissed.
        viewModel.sendAction(PaymentEffect.NavigateToCancelFlowDialog)
    }
}

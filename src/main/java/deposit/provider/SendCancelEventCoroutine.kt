package deposit.provider

import events.PaymentFormEvents

/**
 * Logs the cancel event for the current flow type; throws if transactionType was never assigned.
 */
fun PaymentProviderViewModel.sendCancelEventCoroutine() {
    val transactionType = transactionType
    logAnalyticsEventUseCase.logEvent(
        PaymentFormEvents.forType(transactionType).cancelEvent(),
        "param_device_name" to deviceName,
        "param_device_id" to deviceId,
    )
}

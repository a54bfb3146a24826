/*
 * Logs the cancel tag for the current transaction type, with device name and id. transactionType
 * must already be set, or the lateinit read throws.
 */
package deposit.provider

import app.payment.PaymentFlowTags

internal fun PaymentProviderViewModel.sendCancelEventCoroutine() {
    val transactionType = transactionType
    logAnalyticsEventUseCase.logEvent(
        PaymentFlowTags.forType(transactionType).cancelTag(),
        "param_device_name" to deviceName,
        "param_device_id" to deviceId,
    )
}

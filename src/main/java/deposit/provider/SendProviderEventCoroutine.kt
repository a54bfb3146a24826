/*
 * Logs one analytics event carrying the provider id and the view model's device name and id, all
 * read when the block runs.
 */
package deposit.provider

import app.payment.PaymentFlowTags
import kotlinx.coroutines.CoroutineScope

/**
 * Logs that the client chose a payment provider of the current flow.
 */
internal class SendProviderEventCoroutine(
    private val viewModel: PaymentProviderViewModel,
    private val providerId: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        with(viewModel) {
            // The tag is picked from the view model's transaction type, so each flow type logs
            // under its own choose-provider tag.
            logAnalyticsEventUseCase.logEvent(
                PaymentFlowTags.forType(transactionType).chooseProviderTag(),
                "param_payment_provider_id" to providerId,
                "param_device_name" to deviceName,
                "param_device_id" to deviceId,
            )
        }
    }
}

/*
 * Suspend step that sends a navigate-to-success effect for the given transaction through the view
 * model and changes no other state.
 */
package app.payment.details

import com.bravenor.domain.model.wallet.Transaction
import kotlinx.coroutines.CoroutineScope

class PaymentSuccessNotifier(
    private val viewModel: PaymentDetailsViewModel,
    private val transaction: Transaction,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.sendAction(PaymentEffect.NavigateToSuccess(transaction))
    }
}

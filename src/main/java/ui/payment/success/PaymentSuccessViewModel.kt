/*
 * Logs an analytics confirm event for a completed payment. Each event carries the device name and
 * id that were passed in at construction.
 */
package ui.payment.success

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import com.bravenor.domain.model.wallet.Transaction
import com.bravenor.domain.model.wallet.TransactionType
import kotlinx.coroutines.launch
import app.payment.PaymentFlowTags

class PaymentSuccessViewModel(
    private val logAnalyticsEventUseCase: AnalyticsEventLogger,
    private val deviceName: String,
    private val deviceId: String,
) : ViewModel() {

    fun logConfirmEvent(transaction: Transaction) {
        viewModelScope.launch {
            // Only wallet deposits and withdrawals map to a flow's tags; any other transaction
            // type yields null.
            val paymentFlowTags: PaymentFlowTags? = when (transaction.type) {
                TransactionType.WALLET_DEPOSIT -> PaymentFlowTags.DepositFlowTags
                TransactionType.WALLET_WITHDRAW -> PaymentFlowTags.WithdrawFlowTags
                else -> null
            }

            // With null tags, no event is logged. With deposit tags, the event name comes from
            // DepositFlowTags.confirmTag().
            paymentFlowTags?.let { tags ->
                logAnalyticsEventUseCase.logEvent(
                    tags.confirmTag(),
                    "param_device_name" to deviceName,
                    "param_device_id" to deviceId,
                )
            }
        }
    }
}

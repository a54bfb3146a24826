/*
 * Holds the provider screen's state and navigation events, while extension functions in this
 * package do the work through its public dependencies and fields. Callers must run
 * setupProviderTarget and setupTransactionType before getPaymentProviders, because the coroutines
 * read those lateinit fields.
 */
package deposit.provider

import app.account.model.User
import app.analytics.AnalyticsEventLogger
import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import kotlinx.coroutines.launch
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import app.signin.UserSessionFactory
import app.transaction.usecase.GetPaymentAgentInfoUseCase
import wallet.GetPaymentProvidersUseCase

internal class PaymentProviderViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getPaymentProvidersUseCase: GetPaymentProvidersUseCase,
    val getPaymentAgentInfoUseCase: GetPaymentAgentInfoUseCase,
    val logAnalyticsEventUseCase: AnalyticsEventLogger,
    val deviceName: String,
    val deviceId: String,
) : BaseViewModel<PaymentProviderState, PaymentProviderDestination>(PaymentProviderState()) {

    /**
     * A cache shared by the extension functions: it is filled by getPaymentProvidersCoroutine and
     * read by the agent-info logging.
     */
    var user: User? = null
    lateinit var transactionType: PaymentProviderType
    lateinit var providerTarget: PaymentProviderTarget

    fun setupProviderTarget(providerTarget: PaymentProviderTarget) {
        this.providerTarget = providerTarget
    }

    fun setupTransactionType(transactionType: PaymentProviderType) {
        this.transactionType = transactionType
    }

    fun getPaymentProviders() {
        // Runs in viewModelScope, so the load is cancelled when the view model is cleared.
        viewModelScope.launch { getPaymentProvidersCoroutine() }
    }
}

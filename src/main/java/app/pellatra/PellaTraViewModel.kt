/*
 * Drives the payment-provider transaction screen: init stores the transaction and provider and
 * sets state through PellaTraStateMapper, and the click handlers emit navigation actions. The user
 * is fetched lazily on the first support click and cached in user.
 */
package app.pellatra

import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.Transaction
import kotlinx.coroutines.launch
import ui.util.AppFormatters

class PellaTraViewModel(
    val observeUserUseCase: UserSessionFactory,
) : BaseViewModel<PellaTraState, DepositPellaTraFragmentPellaTraAction>(
    initialState = PellaTraState()
) {

    /**
     * transaction and provider are lateinit, so init must run before onContinueClicked,
     * onRegulatorClicked or a support click, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var transaction: Transaction
    var user: User? = null
    lateinit var provider: PaymentProvider

    fun onSupportClicked() {
        // Launched in viewModelScope because openLiveChat suspends while loading the user; the job
        // is cancelled when the view model is cleared.
        viewModelScope.launch {
            openLiveChat()
        }
    }

    fun onContinueClicked() {
        sendAction(DepositPellaTraFragmentPellaTraAction.NavigateToSuccess(transaction))
    }

    fun init(
        transaction: Transaction,
        paymentProviderTarget: PaymentProviderTarget,
        paymentProvider: PaymentProvider,
        providerType: PaymentProviderType,
    ) {
        this.transaction = transaction
        provider = paymentProvider
        val balance = AppFormatters.formatCurrency(paymentProviderTarget.balance, paymentProviderTarget.currency, null)
        setState(PellaTraStateMapper(paymentProviderTarget, balance, paymentProvider, this, transaction))
    }

    fun onRegulatorClicked() {
        sendAction(DepositPellaTraFragmentPellaTraAction.NavigateToRegulatorInformation(provider))
    }
}

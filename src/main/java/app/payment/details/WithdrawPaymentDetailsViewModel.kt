/*
 * Sets up the withdrawal version of the payment details screen for the shared base view model.
 * Most feature answers are constants; feature four depends on the user's legal entity, and feature
 * eight only on the amount, details and terms flags. On creation it starts loading the client's
 * bank accounts. checkAmountLimits rejects amounts that exceed the target balance once the fee is
 * added. handleAction creates the withdrawal transaction, maps its result to notification,
 * navigation or error handling, and then clears isPaymentInProgress.
 */
package app.payment.details

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.signin.UserSessionFactory
import app.transaction.usecase.CreateWithdrawTransactionUseCase
import app.transaction.usecase.TransactionMinLimitsUseCase
import app.document.usecase.RalnoNorSelector
import bankaccount.usecase.GetBankAccountDetailsUseCase
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import java.math.BigDecimal
import kotlinx.coroutines.launch
import app.config.FeatureFlags
import payment.InProgressPayment
import registration2.GetRalnoNorUseCase
import wallet.GetPaymentProviderParametersUseCase
import exchangerate.ExchangeRateApi

class WithdrawPaymentDetailsViewModel(
    observeUserUseCase: UserSessionFactory,
    getPaymentProviderParametersUseCase: GetPaymentProviderParametersUseCase,
    getLatestExchangeRateUseCase: ExchangeRateApi,
    getTransactionMinLimitsUseCase: TransactionMinLimitsUseCase,
    logAnalyticsEventUseCase: AnalyticsEventLogger,
    getRalnoNorUseCase: GetRalnoNorUseCase,
    filterRalnoNorUseCase: RalnoNorSelector,
    getBankAccountDetailsUseCase: GetBankAccountDetailsUseCase,
    deviceName: String,
    deviceId: String,
    featureFlags: FeatureFlags,
    private val createTransactionUseCase: CreateWithdrawTransactionUseCase
) : PaymentDetailsViewModel(
    observeUserUseCase,
    getPaymentProviderParametersUseCase,
    getLatestExchangeRateUseCase,
    getTransactionMinLimitsUseCase,
    logAnalyticsEventUseCase,
    getRalnoNorUseCase,
    filterRalnoNorUseCase,
    getBankAccountDetailsUseCase,
    deviceName,
    deviceId,
    featureFlags
) {

    /**
     * The superclass init runs before this block, so the load starts only after the base view
     * model has finished its own setup.
     */
    init {
        // The client's bank accounts, for the form's bank-account picker.
        viewModelScope.launch { getBankAccountDetailsLambda(this@WithdrawPaymentDetailsViewModel) }
    }

    /**
     * Withdrawals treat every method ID as unsupported, whatever the input.
     */
    override fun isCurrencySupported(methodId: String) = false

    override fun isFeatureOneEnabled() = false

    override fun isFeatureTwoEnabled() = true

    override fun isFeatureThreeEnabled() = true

    /**
     * A null user yields a null entity, which is not in the list, so the result is false; unlike
     * deposits, the provider category is not checked.
     */
    override fun isFeatureFourEnabled() = user?.legalEntity in listOf(LegalEntity.AS, LegalEntity.SC)

    override fun isFeatureFiveEnabled() = true

    override fun isFeatureSixEnabled() = false

    override fun isFeatureSevenEnabled() = true

    /**
     * Unlike deposits, there is no legal-entity, entity-consent, deposit-info or method-document
     * condition.
     */
    override fun isFeatureEightEnabled() = amountValid && detailsValid && termsAccepted

    override fun getPaymentProviderType() = PaymentProviderType.WITHDRAW

    override fun checkAmountLimits(
        paymentProviderTarget: PaymentProviderTarget,
        paymentProvider: PaymentProvider,
        enteredAmount: BigDecimal
    ): ErrorModel? {
        // compareTo ignores scale. Example: 100.00 plus a 0.5 fee against a balance of 100.5
        // compares equal and passes, while 100.01 plus 0.5 gives 100.51, which is greater and
        // returns AMOUNT_INSUFFICIENT.
        if ((enteredAmount + paymentProvider.fee).compareTo(paymentProviderTarget.balance) > 0)
            return ErrorModel(null, PaymentValidationError.AMOUNT_INSUFFICIENT)
        return null
    }

    override fun isCampaignEnabled() = false

    override fun updateToolbar() {
        // no-op
    }

    override fun handleAction(inProgressPayment: InProgressPayment) {
        // If viewModelScope is cancelled while the use case runs, the coroutine stops there and
        // the setState at the end never clears the progress flag.
        viewModelScope.launch {
            // Withdrawals have no PellaTra result, so success, redirect and error are the
            // only branches.
            when (val result = createTransactionUseCase(inProgressPayment)) {
                is CreateWithdrawTransactionUseCase.Result.Success -> {
                    // The notifier runs in a separate coroutine, so the setState below runs
                    // without waiting for it to finish.
                    viewModelScope.launch {
                        PaymentSuccessNotifier(this@WithdrawPaymentDetailsViewModel, result.transaction).invoke(this)
                    }
                }
                is CreateWithdrawTransactionUseCase.Result.RedirectUrl -> {
                    // Both redirect branches take the target from inProgressPayment, not the view
                    // model's current providerTarget.
                    sendAction(
                        PaymentEffect.NavigateToRedirectUrl(
                            result.redirect.url,
                            result.transaction,
                            inProgressPayment.providerTarget
                        )
                    )
                }
                is CreateWithdrawTransactionUseCase.Result.RedirectForm -> {
                    sendAction(
                        PaymentEffect.NavigateToRedirectForm(
                            result.redirect.prepared,
                            result.transaction,
                            inProgressPayment.providerTarget
                        )
                    )
                }
                is CreateWithdrawTransactionUseCase.Result.Error -> {
                    // handleError belongs to the base class; the progress flag is still cleared by
                    // the setState that follows the when block.
                    handleError(result.e)
                }
            }
            // The answer is in, whichever it is: the payment's progress goes.
            setState { copy(isPaymentInProgress = false) }
        }
    }

}

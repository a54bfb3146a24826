/*
 * Sets up the deposit version of the payment details screen by answering the base view model's
 * feature and validation questions for deposits. Most answers depend on isCryptoProvider(), the
 * user's legal entity, or the provider's category and method IDs. handleAction starts one
 * coroutine and waits for createTransactionUseCase. It then maps each result to a success
 * notifier, a navigation effect or handleError, and finally clears isPaymentInProgress in state.
 */
package app.payment.details

import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsEventLogger
import app.signin.UserSessionFactory
import app.transaction.usecase.CreateDepositTransactionUseCase
import app.transaction.usecase.TransactionMinLimitsUseCase
import app.document.usecase.RalnoNorSelector
import app.support.common.AppConstants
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

/**
 * Every dependency except createTransactionUseCase goes straight to the base constructor in the
 * same order; only the deposit use case is kept as a field here.
 */
class DepositPaymentDetailsViewModel(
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
    private val createTransactionUseCase: CreateDepositTransactionUseCase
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
     * Checks the method ID against a fixed two-entry list; any other ID, including an empty
     * string, gives false.
     */
    override fun isCurrencySupported(methodId: String) = methodId in listOf(
        "d25ea11c-9971-11ec-8b0c-0a51dcb142a4",
        "7d0cabd9-f163-11ec-99ec-000c29fc5e22"
    )

    override fun isFeatureOneEnabled() = true

    /**
     * Features two, three and seven are off for crypto providers and on otherwise; feature six is
     * the reverse and is on only for crypto providers.
     */
    override fun isFeatureTwoEnabled() = when {
        isCryptoProvider() -> false
        else -> true
    }

    override fun isFeatureThreeEnabled() = when {
        isCryptoProvider() -> false
        else -> true
    }

    override fun isFeatureFourEnabled() = when {
        // Both conditions must hold: the provider must be in category "1" and the user's legal
        // entity must be AS or SC. A null user yields a null entity, which is not in the list, so
        // the result is false.
        provider.categoryId != "1" -> false
        user?.legalEntity in listOf(LegalEntity.AS, LegalEntity.SC) -> true
        else -> false
    }

    override fun isFeatureFiveEnabled() = false

    override fun isFeatureSixEnabled() = when {
        isCryptoProvider() -> true
        else -> false
    }

    override fun isFeatureSevenEnabled() = when {
        isCryptoProvider() -> false
        else -> true
    }

    /**
     * Enabled only when amount, details, terms and deposit info are all valid. A user with no
     * legal entity is never enabled. For AS and SC users, category "1" providers also need the
     * entity consent. Methods listed in AppConstants.KNOWN_IDS also need their method
     * documents accepted.
     */
    override fun isFeatureEightEnabled() = amountValid && detailsValid && termsAccepted && depositInfoValid && when (user?.legalEntity) {
        // The safe call gives null when no user is loaded as well, so a missing user also blocks
        // here.
        null -> false
        // Example: an AS user with a category "2" provider passes without consent, while with a
        // category "1" provider the result equals entityConsentGiven.
        LegalEntity.AS, LegalEntity.SC -> (provider.categoryId != "1") || entityConsentGiven
        else -> true
    } && when (provider.methodId in AppConstants.KNOWN_IDS) {
        true -> methodDocumentsAccepted
        false -> true
    }

    override fun getPaymentProviderType() = PaymentProviderType.DEPOSIT

    /**
     * Deposits do no amount check here; the override always returns null, so it never reports an
     * ErrorModel.
     */
    override fun checkAmountLimits(
        paymentProviderTarget: PaymentProviderTarget,
        paymentProvider: PaymentProvider,
        enteredAmount: BigDecimal
    ): ErrorModel? {
        return null
    }

    override fun isCampaignEnabled() = true

    override fun updateToolbar() {
        // no-op
    }

    override fun handleAction(inProgressPayment: InProgressPayment) {
        // The work runs in viewModelScope, so if the view model is cleared during the use-case
        // call, the coroutine is cancelled and the final setState does not run.
        viewModelScope.launch {
            // Deposits can also return PellaTra, which opens the overview screen with the
            // current provider target and provider. The redirect branches instead pass the target
            // taken from the in-progress payment.
            when (val result = createTransactionUseCase(inProgressPayment)) {
                is CreateDepositTransactionUseCase.Result.Success -> {
                    // The notifier runs in its own coroutine, so the outer block moves on to the
                    // setState below without waiting for it.
                    viewModelScope.launch {
                        PaymentSuccessNotifier(this@DepositPaymentDetailsViewModel, result.transaction).invoke(this)
                    }
                }
                is CreateDepositTransactionUseCase.Result.PellaTra -> {
                    sendAction(
                        PaymentEffect.NavigateToOverview(
                            result.transaction,
                            providerTarget,
                            provider,
                            PaymentProviderType.DEPOSIT
                        )
                    )
                }
                is CreateDepositTransactionUseCase.Result.RedirectUrl -> {
                    sendAction(
                        PaymentEffect.NavigateToRedirectUrl(
                            result.redirect.url,
                            result.transaction,
                            inProgressPayment.providerTarget
                        )
                    )
                }
                is CreateDepositTransactionUseCase.Result.RedirectForm -> {
                    sendAction(
                        PaymentEffect.NavigateToRedirectForm(
                            result.redirect.prepared,
                            result.transaction,
                            inProgressPayment.providerTarget
                        )
                    )
                }
                is CreateDepositTransactionUseCase.Result.Error -> {
                    // handleError belongs to the base class; after it returns, the setState below
                    // still clears the progress flag.
                    handleError(result.e)
                }
            }
            // The answer is in, whichever it is: the payment's progress goes.
            setState { copy(isPaymentInProgress = false) }
        }
    }

    companion object {}
}

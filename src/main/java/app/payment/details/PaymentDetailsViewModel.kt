/*
 * Backs a payment-details form: subclasses supply the provider type, feature checks, currency
 * support and extra amount limits, while this base class holds the provider, target, currency and
 * amount limits in mutable fields. updateTransferTargets has to run first, because it sets the
 * lateinit provider, providerTarget and selectedCurrencyCode that the amount checks read. Entered
 * amount text goes through validateAmount, which checks minAmount, then maxAmount, then the
 * subclass's checkAmountLimits, and the result is written to state. Choosing a currency clears the
 * held rates, reapplies that currency's limits and converts the minimum again in a coroutine.
 * Errors and navigation reach the screen as PaymentEffect values passed to sendAction.
 */
package app.payment.details

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.payment.paymentdetails.bankaccounts.BankAccountsBottomSheetFragment
import app.analytics.AnalyticsEventLogger
import app.document.usecase.RalnoNorSelector
import app.payment.forms.CurrencyMisc
import app.payment.PaymentFlowTags
import app.payment.forms.BankStatements
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.transaction.usecase.TransactionMinLimitsUseCase
import bank.account.BankAccountDetails
import bankaccount.usecase.GetBankAccountDetailsUseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.transfer.ExchangeRate
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import exchangerate.ExchangeRateApi
import exchangerate.ExchangeRateApi.ExchangeRateResult
import app.config.FeatureFlags
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Currency
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import payment.InProgressPayment
import payment.TransactionMinLimit
import registration2.GetRalnoNorUseCase
import ui.util.AppFormatters
import wallet.GetPaymentProviderParametersUseCase

/**
 * deviceName and deviceId are only sent as analytics parameters, in logScreenView.
 */
abstract class PaymentDetailsViewModel(
    val observeUserUseCase: UserSessionFactory,
    val getPaymentProviderParametersUseCase: GetPaymentProviderParametersUseCase,
    val getLatestExchangeRateUseCase: ExchangeRateApi,
    val getTransactionMinLimitsUseCase: TransactionMinLimitsUseCase,
    val logAnalyticsEventUseCase: AnalyticsEventLogger,
    val getRalnoNorUseCase: GetRalnoNorUseCase,
    val filterRalnoNorUseCase: RalnoNorSelector,
    val getBankAccountDetailsUseCase: GetBankAccountDetailsUseCase,
    val deviceName: String,
    val deviceId: String,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<PaymentDetailsState, PaymentEffect>(observeUserUseCase, featureFlags, PaymentDetailsState()) {

  abstract fun getPaymentProviderType(): PaymentProviderType

  abstract fun handleAction(payment: InProgressPayment)

  abstract fun isFeatureOneEnabled(): Boolean

  abstract fun isFeatureTwoEnabled(): Boolean

  abstract fun isFeatureThreeEnabled(): Boolean

  abstract fun isFeatureFourEnabled(): Boolean

  abstract fun isFeatureFiveEnabled(): Boolean

  abstract fun isFeatureSixEnabled(): Boolean

  abstract fun isFeatureSevenEnabled(): Boolean

  /**
   * Its result sets isConfirmEnabled in changeTermsState, changeDepositTermsState and updateState,
   * so it is re-evaluated after each of those changes.
   */
  abstract fun isFeatureEightEnabled(): Boolean

  abstract fun isCurrencySupported(currency: String): Boolean

  /**
   * validateAmount calls this only after the amount has passed the min and max checks; a null
   * result means the amount is accepted.
   */
  abstract fun checkAmountLimits(
      providerTarget: PaymentProviderTarget,
      provider: PaymentProvider,
      amount: BigDecimal,
  ): ErrorModel?

  fun isCryptoProvider(): Boolean = provider.categoryId == "4"

  fun isCardProvider(): Boolean = provider.categoryId == "1"

  abstract fun isCampaignEnabled(): Boolean

  /**
   * All three conditions must hold, so a trading-account target without a campaignId is a regular
   * deposit; reading it before providerTarget is set throws.
   */
  val isCampaignDeposit: Boolean
    get() = isCampaignEnabled() &&
      providerTarget.type == PaymentProviderTarget.Type.TRADING_ACCOUNT &&
      providerTarget.campaignId != null

  /**
   * Only updateTransferTargets assigns it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  lateinit var provider: PaymentProvider
  var agent: PaymentAgent? = null
  var agentCode: String? = null
  var presetAmounts: List<String>? = null
  var convertedAmount: BigDecimal? = null
  var amountValid: Boolean = false
  var exchangeRateError: Boolean = false
  // Set when the entered details need international (Latin) characters.
  var showNeedInternationalLanguageError: Boolean = false
  var selectedBankAccount: BankAccountDetails? = null
  lateinit var providerTarget: PaymentProviderTarget
  var bankDetails: BankDetails = BankDetails()
  /**
   * Assigned only by applyCurrencyConfig when currencyRates holds the selected currency, so
   * readers check isInitialized first.
   */
  lateinit var maxAmount: BigDecimal
  /**
   * applyCurrencyConfig and applyTransactionMinLimit only raise it, since each takes the max with
   * the current value, but updateMinAmount overwrites it outright.
   */
  var minAmount: BigDecimal = BigDecimal.ZERO

  /**
   * Init blocks and property initializers run in declaration order, so the fields declared below
   * still hold JVM defaults while observeUser runs.
   */
  init {
    observeUser()
  }

  var isProviderLoaded: Boolean = false
  var isLimitsLoaded: Boolean = false
  var isRatesLoaded: Boolean = false
  var paymentFormState: BankStatements? = null
  var bankAccountDetails: List<BankAccountDetails> = emptyList()

  var minAmountExchangeRate: ExchangeRate? = null
  var isProcessing: Boolean = false
  var exchangeRate: ExchangeRate? = null
  var minAmountCurrencies: List<TransactionMinLimit> = emptyList()
  var currencyRates: List<CurrencyMisc> = emptyList()
  var currencyCodes: List<String> = emptyList()
  /**
   * Starts as the provider's currency in updateTransferTargets, is replaced by selectCurrency, and
   * is passed to Currency.getInstance by the amount checks.
   */
  lateinit var selectedCurrencyCode: String
  /**
   * Replaced by the acceptedDecimals of the matching currencyRates entry.
   */
  var selectedCurrencyScale: Int = 2
  var isLegalLoaded: Boolean = false
  var isInitialState: Boolean = true
  var formState: AmountState = AmountState()
  var ralnoNor: List<PaymentDetailsState.PaymentForm> = emptyList()
  // Holds the entered amount text; the initial value does not parse as a number.
  var amountText: String = "AMOUNT_NOT_ENTERED"
  /**
   * -1 means no account is picked; it is also the fallback when the bundle lacks the index key.
   */
  var selectedIndex: Int = -1
  // True when the provider form has no field the user must fill in.
  var hasNoActiveFields: Boolean = false
  var shouldRefresh: Boolean = false
  // A single offered currency waits here when it is not applied at once.
  var pendingCurrency: String? = null
  var bankDetailsCounter: Int = 0
  // Confirm conditions read by isFeatureEightEnabled.
  var detailsValid: Boolean = false
  var termsAccepted: Boolean = false
  var depositInfoValid: Boolean = false
  var entityConsentGiven: Boolean = false
  var methodDocumentsAccepted: Boolean = false

  /**
   * Logs the provider type's cancel tag with the device parameters, then sends NavigateBack, so
   * calling it leaves the screen.
   */
  fun logScreenView() {
    logAnalyticsEventUseCase.logEvent(
        PaymentFlowTags.forType(getPaymentProviderType()).cancelTag(),
        "param_device_name" to deviceName,
        "param_device_id" to deviceId,
    )
    sendAction(PaymentEffect.NavigateBack)
  }

  /**
   * index must lie within currencyCodes, otherwise it throws IndexOutOfBoundsException; both rates
   * are cleared first so no rate for the previous currency converts the new minimum.
   */
  fun selectCurrency(index: Int) {
    exchangeRate = null
    minAmountExchangeRate = null
    val currencyCode = currencyCodes[index]
    selectedCurrencyCode = currencyCode
    // Must come before formState is rebuilt, because it sets the selectedCurrencyScale read there.
    applyCurrencyConfig()
    formState =
        formState.copy(
            amountCurrency = selectedCurrencyCode,
            amountAcceptedDecimals = selectedCurrencyScale,
            amountPresets = getPresetAmounts(selectedCurrencyCode),
        )
    updateAmountError()
    sendAction(PaymentEffect.ClearAmount)
    // Converts the minimum for the new currency in a coroutine and validates the amount again once
    // that finishes.
    refreshPaymentDetails(true)
  }

  fun changeTermsState() {
    termsAccepted = !termsAccepted
    setState { copy(isConfirmEnabled = isFeatureEightEnabled(), isTermsAccepted = termsAccepted) }
  }

  /**
   * Flips one of the confirm inputs without writing anything but isConfirmEnabled to state.
   */
  fun changeDepositTermsState() {
    depositInfoValid = !depositInfoValid
    setState { copy(isConfirmEnabled = isFeatureEightEnabled()) }
  }

  // The form adapter reports the details check under this name.
  var isConfirmed: Boolean by this::detailsValid
  /**
   * Reads the current state value, so it is a snapshot taken at call time.
   */
  val formFields: List<PaymentDetailsState.PaymentForm> get() = stateFlow.value.formItems

  fun updateState() {
    setState { copy(isConfirmEnabled = isFeatureEightEnabled()) }
  }

  fun proceedToGoBack() {
    // Runs in viewModelScope, so it is cancelled when the view model is cleared.
    viewModelScope.launch(block = ProceedToGoBackCoroutine(this))
  }

  // Sets the screen's targets and loads the provider's form for them.
  fun updateTransferTargets(
      providerTarget: PaymentProviderTarget,
      provider: PaymentProvider,
      paymentAgent: PaymentAgent?,
      addedBankDetails: BankDetails,
  ) {
    this.providerTarget = providerTarget
    this.provider = provider
    agent = paymentAgent
    bankDetails = addedBankDetails
    // Each call resets the currency to the provider's own, dropping any earlier choice from
    // selectCurrency.
    selectedCurrencyCode = provider.currency.currencyCode
    setState { copy(provider = provider, agent = paymentAgent, addedBankAccount = addedBankDetails, agentProfileItems = paymentAgent?.profiles.orEmpty()) }
    // Every field above is assigned before the fetch is launched with this view model, so the
    // coroutine sees the new targets.
    viewModelScope.launch(block = PaymentDataFetch(this))
  }

  fun onAmountChanged(amount: String) {
    amountText = amount
    // Sets amountValid before updateState re-evaluates the confirm button.
    updateAmountError()
    updateState()
  }

  fun showCurrencyOptions() {
    // indexOf gives -1 when the selected code is not in currencyCodes.
    sendAction(PaymentEffect.NavigateToChooseCurrencyDialog(currencyCodes, currencyCodes.indexOf(selectedCurrencyCode)))
  }

  fun onAgentCallButtonClicked(phone: String) {
    PhoneActionHandler(1, this, PaymentDetailsViewModel::class.java, "onAgentCallButtonClicked", "onAgentCallButtonClicked(Ljava/lang/String;)V", 0, 0)(phone)
  }

  fun onBankAccountSelected(bundle: Bundle) {
    // An index outside bankAccountDetails, including the -1 fallback, leaves selectedBankAccount
    // null, yet state still records that index.
    selectedIndex = bundle.getInt(BankAccountsBottomSheetFragment.KEY_SELECTED_BANK_ACCOUNT_INDEX, -1)
    selectedBankAccount = bankAccountDetails.getOrNull(selectedIndex)
    setState { copy(bankAccountIndexSelection = selectedIndex, bankAccountSelection = selectedBankAccount) }
    // The picked account fills the provider's bank fields, as an account just added does.
    selectedBankAccount?.let {
      bankDetails = BankDetails(it.bankName, it.bankAddress, it.accountName, it.bankAccount, it.bankCode, it.bankCodeSort.orEmpty())
      viewModelScope.launch(block = PaymentDataFetch(this))
    }
  }

  fun openRegulatorInfo() {
    sendAction(PaymentEffect.NavigateToRegulatorInformation(provider))
  }

  /**
   * Currency.getInstance throws IllegalArgumentException for a code it does not know; with
   * campaigns enabled, "GBP" gives five presets ending at 10000, and "JPY" gives none.
   */
  fun getPresetAmounts(currencyCode: String?): List<String> =
      if (isCampaignEnabled()) {
        val currency =
            currencyCode?.let(Currency::getInstance)
        when (currency?.currencyCode) {
          "CHF",
          "EUR",
          "SGD",
          "USD" -> listOf("500", "1000", "2000", "3000", "5000")
          "GBP" -> listOf("500", "1000", "2000", "3000", "10000")
          "HKD" -> listOf("4000", "8000", "16000", "25000", "40000")
          "PLN",
          "ZAR" -> listOf("2000", "5000", "10000", "15000", "20000")
          else -> emptyList()
        }
      } else {
        emptyList()
      }

  fun handleError(error: Exception) {
    // Clears the processing flag and revalidates the amount before choosing which error effect to
    // send.
    isProcessing = false
    updateAmountError()
    when {
      error is ApiErrorException && error.error.code in PSP_ERROR_CODES -> {
        // The provider's own message follows the first ';', its quoted parts are joined into one text.
        val messageParts = error.error.message.split(";")
        if (messageParts.size > 1) {
          // Example: the message "x;'Card' 'declined'" gives the part "'Card' 'declined'", whose
          // quote-split pieces Card and declined are sent as "Card declined"; text after a second
          // ';' is dropped.
          val psp = messageParts[1].split("'").filterNot { it.isBlank() }.joinToString(separator = " ")
          sendAction(PaymentEffect.ShowPaymentPspError(psp))
        } else {
          sendAction(PaymentEffect.ShowPaymentError(error))
        }
      }
      else -> sendAction(PaymentEffect.ShowPaymentError(error))
    }
  }

  /**
   * Raises minAmount to the selected currency's limit but never lowers it, so a minimum of 50 with
   * a limit of 100 becomes 100, while 150 stays 150.
   */
  fun applyTransactionMinLimit() {
    minAmountCurrencies
        .find { limit -> limit.currency.currencyCode == selectedCurrencyCode }
        ?.amount
        ?.let { minAmount = minAmount.max(it) }
  }

  /**
   * With no entry for the selected currency, scale and limits keep their values and maxAmount may
   * stay unset; agent limits apply only outside campaigns.
   */
  fun applyCurrencyConfig() {
    currencyRates
        .find { it.currencyCode == selectedCurrencyCode }
        ?.let {
          selectedCurrencyScale = it.acceptedDecimals
          minAmount = minAmount.max(it.minAmount)
          maxAmount = it.maxAmount
          if (agent != null && !isCampaignEnabled()) {
            applyTransactionMinLimit()
          }
        }
  }

  suspend fun updateMinAmountExchangeRate(currencyCode: String) {
    // The rate converts from currencyCode into the selected currency; on error the previously held
    // rate stays and exchangeRateError is set to true.
    when (val result = getLatestExchangeRateUseCase(currencyCode, selectedCurrencyCode)) {
      is ExchangeRateResult.Success -> {
        minAmountExchangeRate = result.output
      }
      is ExchangeRateResult.Error -> {
        sendAction(PaymentEffect.ShowExchangeRateError(result.exception))
        exchangeRateError = true
      }
    }
  }

  // Converts the provider's minimum amount into the selected currency.
  suspend fun updateMinAmount() {
    // Campaign deposits start from the target's minimum in its own currency, while other deposits
    // start from the provider's minimum.
    val minAmountCurrencyCode =
        if (isCampaignDeposit) {
          providerTarget.minAmountCurrencyCode
        } else {
          provider.currency.currencyCode
        }
    if (minAmountCurrencyCode != null && selectedCurrencyCode != minAmountCurrencyCode) {
      // A null campaign currency code skips conversion, so the minimum is used unconverted.
      updateMinAmountExchangeRate(minAmountCurrencyCode)
    } else {
      minAmountExchangeRate = null
    }
    val minAmount = when {
        // Rounded up to whole units: a campaign minimum of 99.2 becomes 100, and with a rate of
        // 1.355 the converted 135.500 is rounded up again to 136.
        isCampaignDeposit -> providerTarget.taCurrencyMinDepositAmount.setScale(0, RoundingMode.UP)
        else -> provider.minAmount
      }
    minAmountExchangeRate
        ?.let { minAmount.multiply(it.rate) }
        ?.let {
          this.minAmount =
              if (isCampaignDeposit) {
                it.setScale(0, RoundingMode.UP)
              } else {
                it
              }
        }
      ?: run { this.minAmount = minAmount }
  }

  fun updateAmountError() {
    val error = validateAmount(amountText)
    amountValid = error == null
    // maxAmount goes to state as null while it is unset, so state can be built before any currency
    // config exists.
    val currentMax = if (this::maxAmount.isInitialized) maxAmount else null
    setState {
      copy(amountState = formState, amountError = error, amount = amountText,
          minAmount = this@PaymentDetailsViewModel.minAmount, maxAmount = currentMax)
    }
  }

  /**
   * Any exception inside, whether from parsing text such as "" or "1,5", from reading a lateinit
   * field or from Currency.getInstance, yields AMOUNT_EMPTY; the minimum is checked before the
   * maximum.
   */
  fun validateAmount(amount: String): ErrorModel? =
      try {
        amount
            .toBigDecimal()
            .let { bigDecimal ->
              when {
                minAmount > bigDecimal ->
                    ErrorModel(
                        message =
                        AppFormatters.formatCurrency(
                                minAmount, Currency.getInstance(selectedCurrencyCode), null)
                            .toString(),
                        errorType =
                            if (isCampaignDeposit) {
                              PaymentValidationError.AMOUNT_TOO_SMALL_CAMPAIGN_DEPOSIT
                            } else {
                              PaymentValidationError.AMOUNT_TOO_SMALL
                            },
                    )

                this::maxAmount.isInitialized && maxAmount < bigDecimal ->
                    ErrorModel(
                        message =
                        AppFormatters.formatCurrency(
                                maxAmount, Currency.getInstance(selectedCurrencyCode), null)
                            .toString(),
                        errorType = PaymentValidationError.AMOUNT_TOO_LARGE,
                    )

                else -> checkAmountLimits(providerTarget, provider, bigDecimal)
              }
            }
      } catch (exception: Exception) {
        ErrorModel(message = null, errorType = PaymentValidationError.AMOUNT_EMPTY)
      }

  /**
   * Returns the Job so callers can wait on it or cancel it; validation runs only after the minimum
   * conversion completes.
   */
  fun refreshPaymentDetails(suppressError: Boolean): Job =
      viewModelScope.launch {
        updateMinAmount()
        updateAmountError()
      }

  companion object {
    /**
     * handleError looks for a provider message after ';' only for these error codes.
     */
    val PSP_ERROR_CODES = listOf(
        "psp_service_check_error",
        "rpc_psp_service_check_error",
        "rpc_psp_service_execute_error")

    /**
     * Returns true for an empty list, and for forms whose required fields are all hidden.
     */
    fun allItemsInactive(items: List<PaymentDetailsState.PaymentForm>): Boolean =
        items.none { it.form.required && !it.form.hidden }

    fun hasMinAmountFlag(account: BankAccountDetails): Boolean =
        account.status.id == 20L ||
            account.status.id == 10L
  }
}

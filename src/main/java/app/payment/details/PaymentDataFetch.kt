/*
 * Loads the payment provider's form parameters and turns them into view model state. Currency-code
 * fields become the currency list, and other fields become form items. The rates for the matching
 * wallet type and the currency config feed the amount form state. Bank fields are prefilled from
 * the saved bank details. A user is required first; success and failure both end detail loading
 * and re-check the amount error.
 */
package app.payment.details

import app.payment.forms.FormFieldType
import app.payment.forms.SelectionBankStatementForm
import app.payment.forms.SingleBankStatementForm
import wallet.GetPaymentProviderParametersUseCase
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

class PaymentDataFetch(private val viewModel: PaymentDetailsViewModel) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reuses a cached user; otherwise it takes the first value the user flow emits and caches
        // it for later fetches.
        if (viewModel.user == null) {
            viewModel.user = viewModel.observeUserUseCase.create().first()
        }

        // With no user the fetch stops here, without clearing isDetailsInProgress or sending any
        // effect.
        if (viewModel.user == null) {
            return
        }

        val targetType = viewModel.getPaymentProviderType()
        val targetId = viewModel.providerTarget.walletId
        val methodId = viewModel.provider.methodId
        when (val result = viewModel.getPaymentProviderParametersUseCase.invoke(targetType, targetId, methodId)) {
            is GetPaymentProviderParametersUseCase.Result.SuccessBankStatements -> {
                val bankStatements = result.bankStatements

                // Currency fields only fill the currency list and are not shown as form items.
                val items = bankStatements.form.mapNotNull { field ->
                    when {
                        // A selection field supplies each of its option values as an available
                        // currency code, replacing any earlier list.
                        field is SelectionBankStatementForm && field.name == "payment_currency_id" -> {
                            viewModel.currencyCodes = field.defaultValue.map { it.value }
                            null
                        }
                        // Only a hidden single currency field is consumed this way; a null default
                        // empties the currency list, and a visible one falls through to the form
                        // items.
                        field is SingleBankStatementForm && field.name == "payment_currency_id" && field.type == FormFieldType.HIDDEN -> {
                            viewModel.currencyCodes = field.defaultValue?.let { listOf(it) } ?: emptyList()
                            null
                        }
                        else -> PaymentDetailsState.PaymentForm(field, if (field is SingleBankStatementForm) field.defaultValue else null)
                    }
                }
                // The empty check comes first, so allItemsInactive is only consulted for a
                // non-empty list.
                viewModel.hasNoActiveFields = items.isEmpty() || PaymentDetailsViewModel.allItemsInactive(items)
                // With no field to fill in, the details are complete (the adapter validates the others as they are filled).
                if (viewModel.hasNoActiveFields) viewModel.detailsValid = true

                // Wallet types are compared as strings with the target's wallet type; with no
                // match the rate list becomes empty.
                val walletType = bankStatements.misc.firstOrNull {
                    it.walletType == viewModel.providerTarget.walletType.toString()
                }
                viewModel.currencyRates = walletType?.currencies ?: emptyList()

                // Example: codes are [EUR] and USD is selected. With the campaign enabled, EUR
                // becomes selected and the details refresh at once; otherwise EUR is only held as
                // pending and USD stays selected.
                if (viewModel.currencyCodes.size == 1 && !viewModel.currencyCodes.contains(viewModel.selectedCurrencyCode)) {
                    val firstCurrency = viewModel.currencyCodes.first()
                    if (viewModel.isCampaignEnabled()) {
                        viewModel.selectedCurrencyCode = firstCurrency
                        viewModel.refreshPaymentDetails(false)
                    } else {
                        viewModel.pendingCurrency = firstCurrency
                    }
                }

                // The currency config is applied before the scale and code are read, so the form
                // state below reflects it.
                viewModel.applyCurrencyConfig()
                val formState = viewModel.formState
                val currencyScale = viewModel.selectedCurrencyScale
                val selectedCurrencyCode = viewModel.selectedCurrencyCode
                val presetAmounts = viewModel.getPresetAmounts(selectedCurrencyCode)
                // isMultipleCurrenciesAvailable is false for one code or none.
                viewModel.formState = formState.copy(
                    amountAcceptedDecimals = currencyScale,
                    isMultipleCurrenciesAvailable = viewModel.currencyCodes.size > 1,
                    amountCurrency = selectedCurrencyCode,
                    amountPresets = presetAmounts,
                )

                // With the feature off no form items are set, although hasNoActiveFields was
                // already computed from all items.
                val fields = if (!viewModel.isFeatureTwoEnabled()) emptyList() else items
                // Prefills bank fields from the added bank details.
                val paymentFields = fields.map { item ->
                    val field = item.form
                    // For these five bank fields, an empty saved value gives null rather than the
                    // field's default; other fields keep their single-field default.
                    val value = when (field.name) {
                        "bank_address" -> viewModel.bankDetails.bankAddress.ifEmpty { null }
                        "bank_code" -> viewModel.bankDetails.swiftCode.ifEmpty { null }
                        "bank_name" -> viewModel.bankDetails.bankName.ifEmpty { null }
                        "bank_code_sort" -> viewModel.bankDetails.sortCode.ifEmpty { null }
                        "external_account" -> viewModel.bankDetails.bankAccount.ifEmpty { null }
                        else -> if (field is SingleBankStatementForm) field.defaultValue else null
                    }
                    PaymentDetailsState.PaymentForm(field, value)
                }

                // When a beneficiary name is saved, bankDetails is rebuilt from its own current
                // values and the counter is reset to zero.
                if (viewModel.bankDetails.beneficiaryName.isNotEmpty()) {
                    val bankName = viewModel.bankDetails.bankName
                    val bankAddress = viewModel.bankDetails.bankAddress
                    val beneficiaryName = viewModel.bankDetails.beneficiaryName
                    val bankAccount = viewModel.bankDetails.bankAccount
                    val swiftCode = viewModel.bankDetails.swiftCode
                    val sortCode = viewModel.bankDetails.sortCode
                    viewModel.bankDetails = BankDetails(bankName, bankAddress, beneficiaryName, bankAccount, swiftCode, sortCode)
                    viewModel.bankDetailsCounter = 0
                }

                // Ends detail loading with the prefilled items; the raw bank statements are stored
                // only after this state update.
                viewModel.setState { copy(formItems = paymentFields, isDetailsInProgress = false) }
                viewModel.paymentFormState = bankStatements
                viewModel.updateAmountError()
            }
            is GetPaymentProviderParametersUseCase.Result.Error -> {
                // On failure the error is sent as an effect and loading ends; the form items keep
                // their previous value.
                viewModel.sendAction(PaymentEffect.ShowError(result.e))
                viewModel.setState { copy(isDetailsInProgress = false) }
                viewModel.updateAmountError()
            }
        }
    }
}

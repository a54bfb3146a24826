/*
 * Holds, as one immutable value, everything the payment details flow tracks: form fields with
 * their entered values, message lines, provider and agent data, bank account choices, amount
 * limits, terms acceptance and visibility or progress flags. Being a data class, it is updated by
 * copying with changed properties.
 */
package app.payment.details

import app.payment.forms.BankAccountField
import java.math.BigDecimal
import bank.account.BankAccountDetails
import com.bravenor.domain.model.paymentprovider.PaymentAgent
import com.bravenor.domain.model.paymentprovider.PaymentAgentProfile
import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import app.notification.GetNotificationPreferencesUseCase

/**
 * Defaults describe the start: details loading is in progress, nothing is confirmed or visible,
 * and the bank account index is -1, outside any valid list index.
 */
data class PaymentDetailsState(
    val formItems: List<PaymentForm> = listOf(),
    val messageItems: List<PaymentMessage> = listOf(),
    val agentProfileItems: List<PaymentAgentProfile> = listOf(),
    val provider: PaymentProvider? = null,
    val agent: PaymentAgent? = null,
    val amountState: AmountState = AmountState(),
    val isGoToMyBankAccountsVisible: Boolean = false,
    val bankAccountIndexSelection: Int = -1,
    val bankAccountSelection: BankAccountDetails? = null,
    val addedBankAccount: BankDetails? = null,
    val isFormItemsVisible: Boolean = false,
    val bankAccountsDetails: List<BankAccountDetails> = listOf(),
    val isAdditionalInfoVisible: Boolean = false,
    val isCryptoDescriptionVisible: Boolean = false,
    val isAdditionalCryptoDescriptionVisible: Boolean = false,
    val isConfirmButtonVisible: Boolean = false,
    val isCloseButtonVisible: Boolean = false,
    val isDetailsInProgress: Boolean = true,
    val isPaymentInProgress: Boolean = false,
    val amountError: ErrorModel? = null,
    val exchangeRateText: String? = null,
    val isConfirmEnabled: Boolean = false,
    val isAcknowledgeTextCheckboxVisible: Boolean = false,
    val isChinaUnionPayNoticeVisible: Boolean = false,
    val isRestrictedCountriesCheckboxVisible: Boolean = false,
    val isTermsAccepted: Boolean = false,
    val amount: String? = null,
    val minAmount: BigDecimal? = null,
    val maxAmount: BigDecimal? = null,
) {
    /**
     * selectedValue reads itemValue each time, so assigning itemValue changes what it returns, and
     * itemValue takes part in equality.
     */
    data class PaymentForm(override val form: BankAccountField, var itemValue: String?) : SelectionField {
        override val selectedValue: String? get() = itemValue
    }
    /**
     * Lets a field's definition and current value be read without knowing its concrete class.
     */
    interface SelectionField { val form: BankAccountField; val selectedValue: String? }
    /**
     * Each message carries its text and one of three types: TITLE, ITEM or WARNING.
     */
    data class PaymentMessage(val message: String, val type: Type) { enum class Type { TITLE, ITEM, WARNING } }
}

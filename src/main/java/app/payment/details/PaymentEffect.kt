/*
 * Models the closed set of effects a payment details screen can be asked to carry out: navigation
 * targets, dialogs and sheets, form and keyboard actions, and error displays. Because the base
 * class is sealed, a `when` over it can be exhaustive, so adding a subtype makes every such
 * handler cover it. Object subtypes carry no data, while class subtypes carry what the receiver
 * needs to act.
 */
package app.payment.details

import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.paymentprovider.PaymentProviderTarget
import com.bravenor.domain.model.paymentprovider.PaymentProviderType
import com.bravenor.domain.model.wallet.TermsAndConditionsData
import com.bravenor.domain.model.wallet.Transaction

sealed class PaymentEffect {
    data object NavigateBack : PaymentEffect()
    data object NavigateBackToProviderSelection : PaymentEffect()
    data object NavigateToCancelFlowDialog : PaymentEffect()
    data class NavigateToTermsAndConditionsDialog(
        val termsAndConditions: List<String>,
        val data: TermsAndConditionsData,
    ) : PaymentEffect()

    data object NavigateToUnionPayDialog : PaymentEffect()
    /**
     * Data class equality compares both the list and selectedIndex, so effects with the same
     * currencies but a different selection are not equal.
     */
    data class NavigateToChooseCurrencyDialog(
        val currencies: List<String>,
        val selectedIndex: Int,
    ) : PaymentEffect()

    data class NavigateToBankAccountsBottomSheet(
        val accountNames: List<String>,
        val bankAccounts: List<String>,
        val selectedIndex: Int,
    ) : PaymentEffect()

    data class NavigateToRegulatorInformation(
        val paymentProvider: PaymentProvider,
    ) : PaymentEffect()

    data class NavigateToWhatsApp(val phone: String) : PaymentEffect()
    data class NavigateToLiveChat(
        val visitorName: String,
        val visitorEmail: String,
        val groupId: String,
        val pspName: String,
    ) : PaymentEffect()
    data class NavigateToWebsite(val url: String) : PaymentEffect()
    data class NavigateToCallApp(val phone: String) : PaymentEffect()

    /**
     * url is nullable, so whoever handles this effect must decide what to do when it is null;
     * transaction and providerTarget always travel with it.
     */
    data class NavigateToRedirectUrl(
        val url: String?,
        val transaction: Transaction,
        val providerTarget: PaymentProviderTarget,
    ) : PaymentEffect()

    /**
     * Mirrors NavigateToRedirectUrl, but carries nullable form content in place of a URL.
     */
    data class NavigateToRedirectForm(
        val form: String?,
        val transaction: Transaction,
        val providerTarget: PaymentProviderTarget,
    ) : PaymentEffect()

    data class NavigateToOverview(
        val transaction: Transaction,
        val providerTarget: PaymentProviderTarget,
        val provider: PaymentProvider,
        val providerType: PaymentProviderType,
    ) : PaymentEffect()

    data class NavigateToSuccess(
        val transaction: Transaction,
    ) : PaymentEffect()

    data class SetFormOption(val field: Int, val optionIndex: Int) : PaymentEffect()

    data object ShowKeyboard : PaymentEffect()
    data object ClearAmount : PaymentEffect()

    data class ShowSelectionDialog(
        val itemId: Int,
        val title: String,
        val items: List<String>,
        val checkedItemId: Int,
    ) : PaymentEffect()

    /**
     * This and the next two subtypes each wrap an Exception in the same shape, so only the subtype
     * tells a handler which error display to use.
     */
    data class ShowError(val e: Exception) : PaymentEffect()

    data class ShowPaymentError(val e: Exception) : PaymentEffect()

    data class ShowExchangeRateError(val e: Exception) : PaymentEffect()

    data class ShowPaymentPspError(val errorMessage: String) : PaymentEffect()

    /** Shows the provider's texts under its [name]. */
    data class ShowProviderInfo(val description: String, val instructions: String, val notes: String, val name: String) : PaymentEffect()
}

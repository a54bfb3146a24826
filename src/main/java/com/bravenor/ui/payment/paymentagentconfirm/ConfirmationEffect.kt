/*
 * Lists the one-shot events the payment agent confirmation screen can emit for navigation and
 * error display. The two objects carry nothing. The data classes carry what their target needs:
 * the terms with link data, the provider, a URL or the exception.
 */
package com.bravenor.ui.payment.paymentagentconfirm

import com.bravenor.domain.model.paymentprovider.PaymentProvider
import com.bravenor.domain.model.wallet.TermsAndConditionsData

sealed class ConfirmationEffect {

    data object NavigateBackToProviderSelection : ConfirmationEffect()

    data object NavigateToTransaction : ConfirmationEffect()

    data class NavigateToTermsAndConditionsDialog(
        val termsAndConditions: List<String>,
        val data: TermsAndConditionsData,
    ) : ConfirmationEffect()

    data class NavigateToRegulatorInformation(
        val paymentProvider: PaymentProvider,
    ) : ConfirmationEffect()

    data class NavigateToWebsite(
        val url: String,
    ) : ConfirmationEffect()

    data class ShowError(
        val e: Exception,
    ) : ConfirmationEffect()
}

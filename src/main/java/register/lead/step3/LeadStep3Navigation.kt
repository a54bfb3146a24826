/*
 * Lists the one-off navigation and UI events that the third lead registration step can emit. It is
 * a sealed hierarchy, so a `when` over it can cover every case. Events without data are data
 * objects. Events that carry data, such as picker lists with a preselected index, lead records or
 * exceptions, are data classes.
 */
package register.lead.step3

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.LeadRecord

sealed class LeadStep3Navigation {

    data object NavigateToPhoneCountry : LeadStep3Navigation()

    /**
     * selectedIndex points into languages and marks the entry to show as selected.
     */
    data class NavigateToLanguageDialog(val languages: List<String>, val selectedIndex: Int) :
        LeadStep3Navigation()

    data object ShowEmailSent : LeadStep3Navigation()
    data class NavigateToEmailVerify(val leadRecord: LeadRecord) : LeadStep3Navigation()
    data object NavigateToLeadAlreadyAwaitingVerificationDialog : LeadStep3Navigation()
    data object NavigateToLeadAlreadyConvertedDialog : LeadStep3Navigation()
    data object NavigateToLeadAlreadyVerifiedDialog : LeadStep3Navigation()
    data object NavigateToAnotherLeadVerificationDialog : LeadStep3Navigation()
    data object NavigateToOverwriteLeadDialog : LeadStep3Navigation()
    data object NavigateToUnavailableForSelectedCompanyDialog : LeadStep3Navigation()
    data class NavigateToDocumentNotAgreedDialog(val document: String) : LeadStep3Navigation()
    data class NavigateToWalletDialog(val wallets: List<String>, val selectedIndex: Int) :
        LeadStep3Navigation()

    data class ShowError(val e: Exception) : LeadStep3Navigation()
    /**
     * Carries only the exception, like ShowError; the receiver decides how to offer a retry.
     */
    data class ShowErrorAndRetry(val e: Exception) : LeadStep3Navigation()
    data class NavigateToRiskWarning(val legalEntity: LegalEntity, val riskWarning: String) :
        LeadStep3Navigation()

    data class NavigateToPreviousStep(val user: InProgressLeadRecord) : LeadStep3Navigation()
    data class NavigateToLiveChat(val name: String, val email: String, val liveChatGroupId: String) :
        LeadStep3Navigation()

    data class NavigateToCallSupport(val phoneNumber: String) : LeadStep3Navigation()
    data class NavigateToLogin(val email: String) : LeadStep3Navigation()
    /**
     * Emitted by validatePhoneNumber when the lookup rejects the number, just before the phone
     * field error is set.
     */
    data object ScrollToPhoneNumberError : LeadStep3Navigation()
}

/*
 * Events the step 2 view model emits to its screen: errors, popups, moves between steps, and
 * opening documents, links, live chat or country selection. ClickHandler sends NavigateToNextStep
 * with the record it has just updated.
 */
package lead

import com.bravenor.domain.model.ralnonor.LegalDocument
import com.bravenor.domain.model.register.InProgressLeadRecord

sealed interface LeadStep2Event {
    data class ShowError(
        val e: Exception
    ) : LeadStep2Event

    data class NavigateToEntityPopup(
        val title: String,
        val message: String
    ) : LeadStep2Event

    data class NavigateToEntityInfo(
        val title: String,
        val message: String
    ) : LeadStep2Event

    data class NavigateToPreviousStep(val user: InProgressLeadRecord) : LeadStep2Event

    data class NavigateToNextStep(val user: InProgressLeadRecord) : LeadStep2Event

    data class NavigateToLegalDocument(val legalDocument: LegalDocument) : LeadStep2Event

    data class NavigateToUrl(val url: String) : LeadStep2Event

    data class NavigateToLiveChat(val name: String, val liveChatGroupId: String) : LeadStep2Event

    /**
     * A singleton, since country selection carries no arguments.
     */
    data object NavigateToCountrySelection : LeadStep2Event
}

/*
 * Lists the one-off actions the lead registration step-one view model emits for the fragment to
 * carry out: navigation, opening the date dialog, showing a risk warning and hiding the keyboard.
 */
package com.bravenor.ui.register.lead.step1

import com.bravenor.domain.model.register.InProgressLeadRecord
import java.time.Instant

sealed class LeadStep1Event {
    data object NavigateToLogin : LeadStep1Event()
    data class NavigateToLiveChat(val name: String) : LeadStep1Event()
    data class NavigateToNextStep(val user: InProgressLeadRecord) : LeadStep1Event()
    data class ShowCalendarDialog(val date: Instant?) : LeadStep1Event()
    data object HideKeyboard : LeadStep1Event()
    data class ShowRiskWarning(val riskWarning: String) : LeadStep1Event()
}

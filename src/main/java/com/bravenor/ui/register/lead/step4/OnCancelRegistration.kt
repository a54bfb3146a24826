/*
 * Clears registration data, then sends CloseStepIfUnknown, in that order, inside viewModelScope.
 */
package com.bravenor.ui.register.lead.step4

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun LeadStep4ViewModel.onCancelRegistration() {
    viewModelScope.launch {
        clearRegistrationDataUseCase()
        sendAction(Step4Event.CloseStepIfUnknown)
    }
}

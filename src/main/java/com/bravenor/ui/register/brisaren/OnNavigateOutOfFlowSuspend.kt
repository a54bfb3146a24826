/*
 * Picks how to leave the questionnaire from brisaRenFlow, launching on viewModelScope so callers
 * need not suspend.
 */
package com.bravenor.ui.register.brisaren

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * REGISTRATION logs out, while every other flow only navigates back.
 */
internal fun BrisaRenViewModel.onNavigateOutOfFlow() {
    viewModelScope.launch {
        when (brisaRenFlow) {
            BrisaRenFlow.REGISTRATION -> {
                // Logout runs in a nested coroutine, so the outer one finishes without waiting for
                // it.
                viewModelScope.launch { proceedToLogout() }
            }

            BrisaRenFlow.RETAKE_FAILED_BRISAREN -> {
                sendAction(BrisaRenAction.NavigateBack)
            }
            // These two flows leave the same way as a failed retake.
            BrisaRenFlow.KYC_UPDATE, BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION -> {
                sendAction(BrisaRenAction.NavigateBack)
            }
        }
    }
}

package com.bravenor.ui.register.brisaren

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * REGISTRATION logs out, while PROFILE and KYC_UPDATE only navigate back.
 */
internal fun BrisaRenViewModel.onNavigateOutOfFlow() {
    viewModelScope.launch {
        when (brisaRenFlow) {
            BrisaRenFlow.REGISTRATION -> {
                // This nested launch makes the logout outlive the outer coroutine.
                viewModelScope.launch { proceedToLogout() }
            }

            BrisaRenFlow.PROFILE -> {
                sendAction(BrisaRenAction.NavigateBack)
            }
            BrisaRenFlow.KYC_UPDATE -> {
                sendAction(BrisaRenAction.NavigateBack)
            }
        }
    }
}

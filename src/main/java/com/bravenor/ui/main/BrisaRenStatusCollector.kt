/*
 * Checks the BrisaRen status at sign-in and records whether login stays in progress. It then
 * routes either directly or through the documents status check.
 */
package com.bravenor.ui.main

import androidx.lifecycle.viewModelScope
import app.usecase.GetBrisaRenStatusUseCase
import kotlinx.coroutines.launch

internal suspend fun SignInViewModel.collectBrisaRenStatus() {
    when (val status = getBrisaRenStatusUseCase.execute()) {
        is GetBrisaRenStatusUseCase.Result.Passed -> isLoginInProgress = false
        is GetBrisaRenStatusUseCase.Result.TestFailed -> isLoginInProgress = true
        is GetBrisaRenStatusUseCase.Result.Error -> {
            // On error, isLoginInProgress keeps its earlier value, and the routing below still
            // runs.
            sendAction(NavigationEvent.NavigateToLogin(status.e, isTokenRefreshFailed = false, isReferral = false))
        }
    }

    // Partner accounts are routed only after their documents status is known
    if (!currentAccount.isNonPartner) {
        // This is launched as a separate coroutine, so this function returns before the documents
        // check and its routing finish.
        viewModelScope.launch {
            collectDocumentsGeneralStatus()
        }
    } else {
        routeByAccountStatus(isLoginInProgress, true)
    }
}

/*
 * Loads the documents status and derives the ready flag from it. It then publishes the user state
 * built from both flags and routes by them.
 */
package com.bravenor.ui.main

import com.bravenor.domain.model.document.CategoryStatus
import app.usecase2.UseCase

internal suspend fun SignInViewModel.collectDocumentsGeneralStatus() {
    when (val status = getDocumentsGeneralStatusUseCase(Unit)) {
        is UseCase.Result.Success -> {
            // Ready only when every category is pending approval or already approved
            isReady = status.output.categories.all {
                it.status == CategoryStatus.PENDING_APPROVAL || it.status == CategoryStatus.APPROVED
            }
        }
        is UseCase.Result.Error -> {
            // On error, isReady keeps its earlier value, yet the state update and routing below
            // still run.
            sendAction(NavigationEvent.NavigateToLogin(status.exception, isTokenRefreshFailed = false, isReferral = false))
        }
    }

    setState {
        copy(userState = currentAccount?.toUserState(isLoginInProgress, isReady))
    }

    routeByAccountStatus(isLoginInProgress, isReady)
}

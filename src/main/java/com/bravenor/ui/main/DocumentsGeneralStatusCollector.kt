package com.bravenor.ui.main

import documents.CategoryStatus
import app.usecase2.UseCase

internal suspend fun MainViewModel.collectDocumentsGeneralStatus() {
    when (val status = getDocumentsGeneralStatusUseCase.fetchGeneralStatus()) {
        is UseCase.Result.Success -> {
            // Ready only when every category is pending approval or already approved
            isReady = status.output.categories.all {
                it.status == CategoryStatus.PENDING_APPROVAL || it.status == CategoryStatus.APPROVED
            }
        }
        is UseCase.Result.Error -> {
            // On error isReady keeps its earlier value, and state and routing still follow.
            sendAction(NavigationEvent.NavigateToLogin(status.exception, isTokenRefreshFailed = false, isReferral = false))
        }
    }

    // State is updated before routing so the user state matches the route taken.
    setState {
        it.copy(userState = currentAccount?.toUserState(isLoginInProgress, isReady))
    }

    routeByAccountStatus(isLoginInProgress, isReady)
}

/*
 * Collects maintenance mode until the coroutine is cancelled. Equal consecutive values are
 * dropped, so each switch to On sends one navigation event with its reason.
 */
package com.bravenor.ui.main

import kotlinx.coroutines.flow.distinctUntilChanged
import app.usecase2.ObserveMaintenanceModeUseCase.MaintenanceMode

internal suspend fun SignInViewModel.observeMaintenanceModeState() {
    observeMaintenanceModeUseCase().distinctUntilChanged().collect {
        when (it) {
            is MaintenanceMode.Off -> Unit
            is MaintenanceMode.On -> sendAction(NavigationEvent.NavigateToMaintenanceMode(it.reason))
        }
    }
}

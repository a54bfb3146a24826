package com.bravenor.ui.main

import dd.f_2
import usecase.MaintenanceModeFlow
import app.usecase2.ObserveMaintenanceModeUseCase.MaintenanceMode

internal suspend fun MainViewModel.observeMaintenanceModeState() {
    // Only the On case reacts; each On emission sends another maintenance navigation event.
    f_2.f(MaintenanceModeFlow(observeMaintenanceMode.maintenanceModeRepository)).collect {
        when (it) {
            is MaintenanceMode.Off -> Unit
            is MaintenanceMode.On -> sendAction(NavigationEvent.NavigateToMaintenanceMode(it.reason))
        }
    }
}

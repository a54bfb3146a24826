/*
 * Turns the stored maintenance entity into a MaintenanceMode stream. Each emitted value maps to On
 * carrying the entity's reason, or to Off when it is null.
 */
package app.usecase2

import app.maintenance.MaintenanceEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

class ObserveMaintenanceModeUseCase(
    private val maintenanceDao: StateFlow<MaintenanceEntity?>
) {
    operator fun invoke(): Flow<MaintenanceMode> = maintenanceDao.map { entity ->
        if (entity != null) {
            MaintenanceMode.On(entity.reason)
        } else {
            MaintenanceMode.Off
        }
    }

    sealed class MaintenanceMode {
        object Off : MaintenanceMode()
        data class On(val reason: String?) : MaintenanceMode()
    }
}

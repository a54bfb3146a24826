/*
 * Runs when the user arrives. It loads documents in the background, works out which IB programs
 * the user may register for, and selects a program when one is already set or only one is offered.
 * Whenever a program is selected, program selection is locked and the test lookup is launched.
 */
package calnorix

import app.account.model.User
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.ui.settings.ib.registration.CalnoRixViewModel
import kotlinx.coroutines.launch

internal inline fun CalnoRixViewModel.onUserCollected(user: User) {
    viewModelScope.launch { getRalnoNor() }
    // Programs the user may register for, depending on IB status and settings
    val availableIbPrograms = ArrayList<IbScheme>()
    val ibSettings = user.mainIbScheme
    // Example: an introducing broker with setting id 1 gets MULTI_TIER only. With no setting or id
    // 0, a broker gets DEFAULT and MULTI_TIER. A non-broker gets DEFAULT only when the setting is
    // absent or 0, and otherwise gets nothing.
    if (user.introducingBroker != null) {
        if (ibSettings != null && ibSettings.id == 1) {
            availableIbPrograms.add(IbScheme.MULTI_TIER)
        } else if (ibSettings == null || ibSettings.id == 0) {
            availableIbPrograms.add(IbScheme.DEFAULT)
            availableIbPrograms.add(IbScheme.MULTI_TIER)
        }
    } else if (ibSettings == null || ibSettings.id == 0) {
        availableIbPrograms.add(IbScheme.DEFAULT)
    }
    this.availableIbPrograms = availableIbPrograms
    val selectedIbScheme = this.selectedIbScheme
    if (selectedIbScheme != null) {
        this.selectedIbScheme = selectedIbScheme
        setState { copy(selectedIbProgram = this@onUserCollected.selectedIbScheme) }
        viewModelScope.launch { getIbInfoForSelectedProgram() }
        setState { copy(isProgramSelectionEnabled = false) }
    } else {
        // With zero or two programs, selection stays enabled.
        if (availableIbPrograms.size == 1) {
            val ibScheme = this.availableIbPrograms.getOrNull(0)
            if (ibScheme != null && this.selectedIbScheme != ibScheme) {
                this.selectedIbScheme = ibScheme
                setState { copy(selectedIbProgram = this@onUserCollected.selectedIbScheme) }
                viewModelScope.launch { getIbInfoForSelectedProgram() }
            }
            setState { copy(isProgramSelectionEnabled = false) }
        }
    }
}

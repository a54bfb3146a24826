/*
 * Checks that the country and nationality pickers report an error when their list cannot be
 * fetched. Setting the backend's maintenanceReason makes the requests fail. The finally blocks
 * clear it again so later tests see a working backend.
 */
package registration

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nationality.NationalityAction
import nationality.NationalityViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.TestBackend
import stubs.backend.awaitAction
import stubs.backend.record
import stubs.backend.viewModel
import ui.country.CountryAction
import ui.country.CountryViewModel
import ui.country.loadCountries

/** The country and nationality pickers that the registration steps open. */
@RunWith(RobolectricTestRunner::class)
class PickersTest {

    init { TestBackend.standIn }

    @Test
    fun theCountryListUnavailableIsAnError() {
        val picker = viewModel<CountryViewModel>()
        // Recording starts before the load is launched, so the error action cannot be missed.
        val actions = picker.actionChannel.record()
        TestBackend.standIn.maintenanceReason = "Upgrade"
        try {
            // The country list loads only when loadCountries is called, so it is launched here
            // after the failure is set up.
            picker.viewModelScope.launch { picker.loadCountries() }
            actions.awaitAction<CountryAction.ShowError>()
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        assertTrue(picker.stateFlow.value.items.isEmpty())
    }

    @Test
    fun theNationalityListUnavailableIsAnError() {
        TestBackend.standIn.maintenanceReason = "Upgrade"
        try {
            // No load call follows, so the error comes from whatever creating the view model
            // starts; that is why the failure is set before creation.
            val picker = viewModel<NationalityViewModel>()
            val actions = picker.actionChannel.record()
            actions.awaitAction<NationalityAction.ShowError>()
            assertTrue(picker.stateFlow.value.items.isEmpty())
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
    }
}

package registration

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import nationality.NationalityAction
import nationality.NationalityViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.RegistrationRoutes
import stubs.backend.TestBackend
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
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
    fun pickingAPhoneCountryInStep3ChangesItsPhoneCode() {
        val step3 = step3FilledIn(newEmail("picker"))
        assertTrue(step3.stateFlow.value.countryCode.endsWith("357"))
        // Step 3's country field opens the picker with phone codes shown.
        val picker = viewModel<CountryViewModel>().apply { showPhoneCode = true }
        picker.viewModelScope.launch { picker.loadCountries() }
        val items = await { picker.stateFlow.value.items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("357 (Cyprus)", "49 (Germany)", "971 (United Arab Emirates)", "44 (United Kingdom)"), items.map { it.label })
        step3.selectCountry(items.first { it.name == "Germany" }.id)
        assertTrue(step3.stateFlow.value.countryCode.endsWith("49"))
    }

    @Test
    fun theCountryListUnavailableIsAnError() {
        val picker = viewModel<CountryViewModel>()
        val actions = picker.actionChannel.record()
        TestBackend.standIn.maintenanceReason = "Upgrade"
        try {
            picker.viewModelScope.launch { picker.loadCountries() }
            actions.awaitAction<CountryAction.ShowError>()
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        assertTrue(picker.stateFlow.value.items.isEmpty())
    }

    @Test
    fun theNationalityPickerListsTheBackendsNationalitiesByName() {
        val picker = viewModel<NationalityViewModel>()
        val items = await { picker.stateFlow.value.items.takeIf { it.isNotEmpty() } }
        assertEquals(listOf("British", "Cypriot", "Emirati", "German"), items.map { it.name })
        assertEquals("CY", items[1].id)
    }

    @Test
    fun theNationalityListUnavailableIsAnError() {
        TestBackend.standIn.maintenanceReason = "Upgrade"
        try {
            val picker = viewModel<NationalityViewModel>()
            val actions = picker.actionChannel.record()
            actions.awaitAction<NationalityAction.ShowError>()
            assertTrue(picker.stateFlow.value.items.isEmpty())
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
    }
}

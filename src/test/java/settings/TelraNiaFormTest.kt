package settings

import app.settings.tab.SettingsTabViewModel
import app.settings.telrania.FormEvent
import app.settings.telrania.TelraNiaFormViewModel
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes.giveAddress
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** The W-8BEN form's rules that the screen test (TelraNiaScreensTest) doesn't reach: symbols in an address field, a failed submit. */
@RunWith(RobolectricTestRunner::class)
class TelraNiaFormTest {

    init { TestBackend.standIn }

    private lateinit var user: BackendStandIn.User

    /** The settings tab of a signed-in client, with the client loaded. */
    private fun settingsTab(email: String): SettingsTabViewModel {
        user = signIn(email) { giveAddress("1 Harbour Street", "Limassol", "Limassol District", "3025") }
        val settings = viewModel<SettingsTabViewModel>()
        settings.onViewCreated()
        waitUntil("the client") { settings.userStateFlow.value != null }
        return settings
    }

    /** The form screen as it opens for a new form (its arguments: editable, no form yet). */
    private fun newForm(): TelraNiaFormViewModel = viewModel<TelraNiaFormViewModel>().apply {
        form = null
        isRetake = true
        setState { copy(formType = TelraNiaFormType.DEFAULT) }
        loadForm()
        waitUntil("the prefilled form and its questions") { form != null && questions != null && !stateFlow.value.isInProgress }
    }

    /** Typing the signature (the signature field's watcher) and ticking the capacity-to-sign box. */
    private fun TelraNiaFormViewModel.sign(signature: String) {
        form = form?.copy(signature = signature)
        setState { copy(signature = signature) }
        updateSubmitButtonVisibility()
        setRetakeFlag(true)
    }

    @Test
    fun symbolsInAnAddressFieldAreFlaggedAndHideSubmit() {
        settingsTab("w8ben-symbols@example.com")
        val form = newForm()
        form.sign("New Client")
        form.onMailingCityChanged("Limassol!")
        assertTrue(form.stateFlow.value.isMailingAddressCityAsciiErrorVisible)
        assertFalse(form.stateFlow.value.isSubmitButtonVisible)
    }

    @Test
    fun aFailedSubmitReportsTheErrorAndStopsTheProgress() {
        settingsTab("w8ben-unavailable@example.com")
        val form = newForm()
        form.sign("New Client")
        val events = form.actions()
        TestBackend.standIn.maintenanceReason = "Tax forms are closed"
        try {
            form.onSubmitClick()
            events.awaitAction<FormEvent.ShowError>()
        } finally {
            TestBackend.standIn.maintenanceReason = null
        }
        assertFalse(form.stateFlow.value.isInProgress)
        assertFalse(user.documents.containsKey("store/taxForms"))
    }
}

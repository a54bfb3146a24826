package settings

import androidx.lifecycle.viewModelScope
import app.settings.tab.SettingsAction
import app.settings.tab.SettingsTabViewModel
import app.settings.tab.telraNiaViewClick
import app.settings.telrania.FormEvent
import app.settings.telrania.TelraNiaFormViewModel
import com.bravenor.ui.settings.telrania.model.TelraNiaFormType
import kotlinx.coroutines.launch
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.BackendStandIn
import stubs.backend.TestBackend
import stubs.backend.WalletSettingsRoutes
import stubs.backend.WalletSettingsRoutes.giveAddress
import stubs.backend.actions
import stubs.backend.awaitAction
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** The W-8BEN form from the settings tab: prefilled from the profile, signed, submitted, then shown as submitted. */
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

    /** The W-8BEN row of the settings tab: returns where it leads. */
    private fun openW8Ben(settings: SettingsTabViewModel): SettingsAction {
        val actions = settings.actions()
        settings.viewModelScope.launch { settings.telraNiaViewClick() }
        waitUntil("the W-8BEN row's answer") { actions.any { it is SettingsAction.NavigateToTelraNiaForm || it is SettingsAction.NavigateToIxraVex } }
        return actions.first { it is SettingsAction.NavigateToTelraNiaForm || it is SettingsAction.NavigateToIxraVex }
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

    private fun submittedAnswers(): Map<String, String> =
        user.documents.getValue("store/taxForms").jsonArray.first().jsonObject.getValue("freeAnswers").jsonArray
            .associate { it.jsonObject.getValue("testQuestionId").jsonPrimitive.content.removePrefix("q-") to it.jsonObject.getValue("answer").jsonPrimitive.content }

    @Test
    fun aNewFormIsPrefilledFromTheProfileSignedAndSubmitted() {
        val settings = settingsTab("w8ben@example.com")
        assertEquals(SettingsAction.NavigateToTelraNiaForm, openW8Ben(settings))

        val form = newForm()
        assertEquals("Limassol", form.form!!.residenceAddressCity)
        form.sign("New Client")
        waitUntil("the submit button") { form.stateFlow.value.isSubmitButtonVisible }
        val events = form.actions()
        form.onSubmitClick()
        events.awaitAction<FormEvent.ClearEvent>()

        val answers = submittedAnswers()
        assertEquals("New Client", answers["name_of_individual"])
        assertEquals("CY", answers["country_of_citizenship"])
        assertEquals("1 Harbour Street", answers["residence_street"])
        assertEquals("New Client", answers["certification_signature"])
        assertEquals("1", answers["certify_capacity_to_sign"])

        // The settings row now leads to the submitted form.
        val submitted = openW8Ben(settings) as SettingsAction.NavigateToIxraVex
        assertEquals("New Client", submitted.form.ownerName)
        assertEquals("Limassol", submitted.form.residenceAddressCity)
        assertFalse(submitted.allowRetake)
    }

    @Test
    fun withoutASignatureTheFormCannotBeSubmitted() {
        settingsTab("w8ben-unsigned@example.com")
        val form = newForm()
        form.setRetakeFlag(true)
        assertFalse(form.stateFlow.value.isSubmitButtonVisible)
        form.sign("New Client")
        assertTrue(form.stateFlow.value.isSubmitButtonVisible)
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

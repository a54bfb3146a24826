package registration

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.LeadRecord
import com.bravenor.domain.model.register.Screen
import java.time.Instant
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.lead.step3.LeadStep3Navigation
import register.lead.step3.LeadStep3ViewModel
import stubs.backend.TestBackend
import stubs.backend.RegistrationRoutes
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.record
import stubs.backend.viewModel

/** Registration step 3: contact details, language and wallet currency; submitting creates the lead. */
@RunWith(RobolectricTestRunner::class)
class LeadStep3Test {

    init { TestBackend.standIn }

    private val email = newEmail("lead3")

    private fun filledIn(phoneNumber: String = "99123456", postalCode: String = "3025") = step3FilledIn(email, phoneNumber, postalCode)

    @Test
    fun aSecondLeadForTheEmailAsksToOverwriteAndOverwritingReplacesIt() {
        val first = createLead(email)
        val step3 = filledIn(phoneNumber = "99123457")
        val actions = step3.actionChannel.record()
        fun leadIds() = RegistrationRoutes.leads.values.filter { it.email == email }.map { it.id }

        step3.onContinueClicked()
        actions.awaitAction<LeadStep3Navigation.NavigateToOverwriteLeadDialog>()
        assertFalse(step3.stateFlow.value.isInProgress)
        assertEquals(listOf(first.leadId), leadIds())

        // The dialog's overwrite button (LeadStep3SheetSubmitHandler).
        step3.setState { copy(isInProgress = true) }
        step3.updateUserRecord()
        step3.createLeadRecord(true)
        val verify = actions.awaitAction<LeadStep3Navigation.NavigateToEmailVerify>()
        assertEquals(listOf(verify.leadRecord.leadId), leadIds())
        assertNotEquals(first.leadId, verify.leadRecord.leadId)
        assertEquals("99123457", RegistrationRoutes.leads.getValue(verify.leadRecord.leadId).request.getValue("phoneNumber").jsonPrimitive.content)
    }
}

/** Step 3 as step 2 hands it over (the EU company, [countryId] of residence), its options loaded and the form filled in. */
fun step3FilledIn(email: String, phoneNumber: String = "99123456", postalCode: String = "3025", countryId: String = "CY") =
    viewModel<LeadStep3ViewModel>().apply {
        init(InProgressLeadRecord(
            gender = Gender.MALE, firstName = "Nikos", middleName = null, lastName = "Ioannou",
            birthday = Instant.parse("1985-03-02T00:00:00Z"), bravenorCompanyId = "2", legalEntity = LegalEntity.EU,
            countryId = countryId, currentScreen = Screen.STEP_3,
        ))
        await { takeIf { !stateFlow.value.isInProgress && selectedWallet != null } }
        // The language sheet's choice, as the screen's result handler applies it.
        selectedLanguage = languages.first { it.id == "en" }
        setState { copy(language = selectedLanguage!!.name) }
        this.phoneNumber = phoneNumber
        this.email = email
        addressLine1 = "12 Anexartisias"
        city = "Limassol"
        region = "Limassol"
        street = postalCode
        onInputChanged()
    }

/** A lead made through step 3, as the e-mail verification screen gets it. */
fun createLead(email: String, countryId: String = "CY"): LeadRecord {
    val step3 = step3FilledIn(email, countryId = countryId)
    val actions = step3.actionChannel.record()
    step3.onContinueClicked()
    return actions.awaitAction<LeadStep3Navigation.NavigateToEmailVerify>().leadRecord
}

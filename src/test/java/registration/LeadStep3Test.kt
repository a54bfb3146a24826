package registration

import java.util.UUID
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.lead.step3.LeadStep3Navigation
import stubs.backend.RegistrationRoutes

/** Registration step 3: contact details, language and wallet currency; submitting creates the lead. */
@RunWith(RobolectricTestRunner::class)
class LeadStep3Test {

    private val email = "lead3-${UUID.randomUUID()}@example.com"

    private fun filledIn(phoneNumber: String = "99123456", postalCode: String = "3025") = step3FilledIn(email, phoneNumber, postalCode)

    @Test
    fun submittingStep3CreatesTheLeadAndOpensEmailVerification() {
        val step3 = filledIn()
        val actions = step3.actionChannel.record()
        with(step3.stateFlow.value) {
            assertEquals("EUR", wallet)
            assertTrue(countryCode.endsWith("357"))
            assertTrue(isNextButtonEnabled)
        }
        step3.onContinueClicked()
        val verify = actions.awaitAction<LeadStep3Navigation.NavigateToEmailVerify>()
        val lead = RegistrationRoutes.leads.getValue(verify.leadRecord.leadId)
        assertEquals(email, lead.email)
        assertEquals(listOf("357", "99123456", "Nikos", "EUR", "en", "Limassol", "3025"),
            listOf("countryCode", "phoneNumber", "firstName", "preferredCurrencyId", "languageId", "city", "postalCode")
                .map { lead.request.getValue(it).jsonPrimitive.content })
        assertEquals(lead.token, verify.leadRecord.token)
        assertFalse(step3.stateFlow.value.isInProgress)
    }

    @Test
    fun aPostalCodeWithPunctuationKeepsSubmitDisabledAndSendsNothing() {
        val step3 = filledIn(postalCode = "3025.")
        assertFalse(step3.stateFlow.value.isNextButtonEnabled)
        step3.onContinueClicked()
        assertFalse(step3.stateFlow.value.isInProgress)
        assertTrue(RegistrationRoutes.leads.values.none { it.email == email })
    }

}

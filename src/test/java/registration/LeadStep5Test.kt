/*
 * Tests LeadStep5ViewModel against the test backend. The client comes from a lead that createLead
 * makes through step 3, wrapped in an InProgressUser with the same details, as step 4 would pass
 * it on. Each test first waits for the backend's password rules to load. It then types the
 * password through type(), which copies the screen's text watchers. An account for the same e-mail
 * is added at the backend before Next, so the sign-up fails.
 */
package registration

import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecord
import java.time.Instant
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import register.lead.step5.LeadStep5Event
import register.lead.step5.LeadStep5ViewModel
import stubs.backend.RegistrationRoutes
import stubs.backend.TestBackend
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.newEmail
import stubs.backend.record
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Registration step 5: the client chooses a password against the backend's rules; Next opens the account and signs in. Step 6 lists the client documents to agree to. */
@RunWith(RobolectricTestRunner::class)
class LeadStep5Test {

    init { TestBackend.standIn }

    /**
     * A fresh address per test instance, so its leads and users do not collide with those of other
     * tests.
     */
    private val email = newEmail("lead5")

    /** The client of a lead made in step 3, as step 4 starts it (and fills in [nationalities]) for step 5. */
    private fun inProgressUser(lead: LeadRecord, email: String, nationalities: List<InProgressUser.Nationality> = listOf(InProgressUser.Nationality("CY", "Cypriot", true))) =
        InProgressUser(
            id = lead.leadId, token = lead.token, firstName = "Nikos", middleName = null, lastName = "Ioannou",
            bravenorCompanyId = "2", legalEntity = LegalEntity.EU, primaryPhoneNumber = "99123456",
            primaryPhoneNumberCountryCode = "357", gender = Gender.MALE, primaryAddressCountryId = "CY",
            birthday = Instant.parse("1985-03-02T00:00:00Z"), type = 1, primaryEmail = email, communicationLanguageId = "en",
            primaryAddressCity = "Limassol", primaryAddressPostalCode = "3025", primaryAddressState = "Limassol",
            primaryAddressStreet = "12 Anexartisias", primaryAddressStreetHouseNo = "", primaryAddressStreetHouseNoNotAvailable = true,
            preferredCurrencyId = "EUR", nationalities = nationalities,
        )

    /** Step 5 with its rules loaded. */
    private fun step5(): LeadStep5ViewModel {
        val step5 = viewModel<LeadStep5ViewModel>()
        // createLead runs step 3 against the backend, so the lead id and token handed to step 5
        // are ones the backend knows.
        step5.init(inProgressUser(createLead(email), email))
        // Ready only once loading has finished and at least one password rule is present; the
        // returned rules are non-null only then.
        await { step5.passwordRules.takeIf { !step5.stateFlow.value.isInProgress && it.isNotEmpty() } }
        return step5
    }

    /** Typing into the two password fields, as the screen's text watchers pass it on. */
    private fun LeadStep5ViewModel.type(password: String, confirmation: String) {
        this.password = password
        updatePasswordRules(password)
        // Each field change recomputes Next from isFormComplete and the mismatch flag in the same
        // way; the confirmation step below compares the two fields, so "Secret123" against
        // "Secret123" leaves the error hidden.
        setState { copy(isNextButtonEnabled = isFormComplete(), isConfirmPasswordMatchErrorVisible = this@type.password != password) }
        confirmPassword = confirmation
        setState { copy(isNextButtonEnabled = isFormComplete(), isConfirmPasswordMatchErrorVisible = this@type.password != confirmation) }
    }

    @Test
    fun anEmailThatAlreadyHasAnAccountIsAnErrorAndTheFormIsUsableAgain() {
        val step5 = step5()
        // The account is added only after step 5 has loaded, so lead creation is unaffected, but
        // before Next, so the sign-up finds the e-mail taken.
        TestBackend.standIn.addUser(email, "Other1234")
        val actions = step5.actionChannel.record()
        step5.type("Secret123", "Secret123")
        step5.onNextButtonClicked()
        actions.awaitAction<LeadStep5Event.ShowError>()
        // After the error both progress flags are cleared, which is what lets the client try
        // again.
        assertFalse(step5.stateFlow.value.isInProgress)
        assertFalse(step5.stateFlow.value.isCreatingAccount)
    }

}

package registration

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.LeadRecord
import com.bravenor.domain.model.register.Screen
import java.time.Instant
import register.lead.step3.LeadStep3Navigation
import register.lead.step3.LeadStep3ViewModel
import stubs.backend.await
import stubs.backend.awaitAction
import stubs.backend.record
import stubs.backend.viewModel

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
        this.postalCode = postalCode
        onInputChanged()
    }

/** A lead made through step 3, as the e-mail verification screen gets it. */
fun createLead(email: String, countryId: String = "CY"): LeadRecord {
    val step3 = step3FilledIn(email, countryId = countryId)
    val actions = step3.actionChannel.record()
    step3.onContinueClicked()
    return actions.awaitAction<LeadStep3Navigation.NavigateToEmailVerify>().leadRecord
}

package registration

import android.os.Looper
import androidx.lifecycle.ViewModel
import org.robolectric.RuntimeEnvironment
import com.bravenor.BravenorApplication
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import org.robolectric.Shadows.shadowOf
import stubs.backend.RegistrationRoutes
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.Gender
import com.bravenor.domain.model.register.InProgressLeadRecord
import com.bravenor.domain.model.register.InProgressUser
import com.bravenor.domain.model.register.LeadRecord
import com.bravenor.domain.model.register.Screen
import java.time.Instant
import register.lead.step3.LeadStep3Navigation
import register.lead.step3.LeadStep3ViewModel

/** A view model as the screens get it: from the application's factory, with its real use cases. */
inline fun <reified T : ViewModel> viewModel(): T {
    RegistrationRoutes.install()
    return (RuntimeEnvironment.getApplication() as BravenorApplication).viewModelFactory.create(T::class.java)
}

/** What a screen's action collector receives from now on. */
fun <T> Flow<T>.record(): List<T> = Collections.synchronizedList(mutableListOf<T>()).also { list ->
    CoroutineScope(Dispatchers.Unconfined).launch { collect { list += it } }
}

/** Runs the main looper until [probe] gives a value (the stand-in answers on other threads), at most 5 s. */
fun <T : Any> await(probe: () -> T?): T {
    val deadline = System.currentTimeMillis() + 5_000
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        probe()?.let { return it }
        check(System.currentTimeMillis() < deadline) { "nothing arrived in 5 s" }
        Thread.sleep(10)
    }
}

inline fun <reified A : Any> List<*>.awaitAction(): A = await { synchronized(this) { filterIsInstance<A>().firstOrNull() } }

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

/** The client of a lead made in step 3, as step 4 starts it (and fills in [nationalities]) for step 5. */
fun inProgressUser(lead: LeadRecord, email: String, nationalities: List<InProgressUser.Nationality> = listOf(InProgressUser.Nationality("CY", "Cypriot", true))) =
    InProgressUser(
        id = lead.leadId, token = lead.token, firstName = "Nikos", middleName = null, lastName = "Ioannou",
        bravenorCompanyId = "2", legalEntity = LegalEntity.EU, primaryPhoneNumber = "99123456",
        primaryPhoneNumberCountryCode = "357", gender = Gender.MALE, primaryAddressCountryId = "CY",
        birthday = Instant.parse("1985-03-02T00:00:00Z"), type = 1, primaryEmail = email, communicationLanguageId = "en",
        primaryAddressCity = "Limassol", primaryAddressPostalCode = "3025", primaryAddressState = "Limassol",
        primaryAddressStreet = "12 Anexartisias", primaryAddressStreetHouseNo = "", primaryAddressStreetHouseNoNotAvailable = true,
        preferredCurrencyId = "EUR", nationalities = nationalities,
    )

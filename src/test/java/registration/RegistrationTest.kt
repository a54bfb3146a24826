package registration

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.pdfreader.PDFView
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import com.bravenor.ui.view.CodeEditText
import com.bravenor.ui.view.StepBarView
import com.google.android.material.textfield.TextInputLayout
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import registration.RegistrationScreens.Companion.PASSWORD
import registration.RegistrationScreens.Companion.allTexts
import stubs.backend.IbCampaignRoutes
import stubs.backend.MoneyRoutes
import stubs.backend.RegistrationRoutes
import stubs.backend.TestBackend
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.tap
import stubs.backend.texts
import stubs.backend.waitUntil
import zoomimage.ZoomImageView

/** A new user's registration from Welcome's "Create an account" through the six steps to a signed-in client, step by step. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest {

    private val email = newEmail("register")

    /** A name with a digit is an error and keeps Next off; the birth date picked in the calendar (an older client's, 1987) shows; Next opens step 2. */
    @Test
    fun step1TakesTheNameAndBirthDateAndOpensStep2() {
        val s = RegistrationScreens()
        s.toStep1()
        assertFalse(s.enabled())
        s.fillStep1(firstName = "Ann1", birthDate = "04/22/1987")
        assertEquals(s.main.getString(R.string.blank_field), s.view<TextInputLayout>(R.id.secondInputLayout).error)
        assertFalse(s.enabled())
        s.type(R.id.secondInputEdit, "Anna")
        assertNull(s.view<TextInputLayout>(R.id.secondInputLayout).error)
        assertEquals("22-04-1987", s.view<TextView>(R.id.firstInputEdit).text.toString())
        assertTrue(s.enabled())
        s.tap(R.id.button)
        s.at(R.id.leadStep2Fragment)
    }

    /** A birth date picked once can be changed in the calendar to a later one. */
    @Test
    fun step1TakesALaterBirthDateWhenTheCalendarIsOpenedAgain() {
        val s = RegistrationScreens()
        s.toStep1()
        s.fillStep1(birthDate = "04/22/1987")
        s.fillStep1(birthDate = "04/22/1995")
        assertEquals("22-04-1995", s.view<TextView>(R.id.firstInputEdit).text.toString())
    }

    /**
     * With no located country Next stays off; the country picked in the regulated-country list, its entity and its
     * document read in the reader go on to step 3 and the lead.
     */
    @Test
    fun step2TakesTheCountryPickedAndItsEntity() {
        val s = RegistrationScreens()
        RegistrationRoutes.callerCountry = null
        try {
            s.toStep1()
            s.fillStep1()
            s.tap(R.id.button)
            s.at(R.id.leadStep2Fragment)
            settle()
            assertFalse(s.enabled())
            s.tap(R.id.countryOfResidenceTextView)
            s.at(R.id.countryFragment)
            s.pick("United Kingdom")
            s.at(R.id.leadStep2Fragment)
            s.row("Key Information", R.id.filterList).findViewById<View>(R.id.actionButton).tap()
            settle()
            s.at(R.id.readDocumentFragment)
            waitUntil("the close button") { s.view<View>(R.id.positiveButton).isShown }
            s.tap(R.id.positiveButton)
            s.at(R.id.leadStep2Fragment)
            waitUntil("step 2's Next") { s.enabled() }
            assertEquals("United Kingdom", s.view<TextView>(R.id.selectedAddress).text.toString())
            s.tap(R.id.button)
            s.at(R.id.alert_sheet_com)
        } finally {
            RegistrationRoutes.callerCountry = "CY"
        }
        s.fillStep3(email, phone = "447911123456")
        waitUntil("step 3's Next") { s.enabled() }
        s.tap(R.id.button)
        val lead = s.lead(email)
        assertEquals(listOf("GB", "1"), listOf("countryId", "bravenorCompanyId").map { lead.request.getValue(it).jsonPrimitive.content })
        assertEquals(listOf("key-information"), lead.request.getValue("agreedRalnoNor").jsonArray
            .filter { it.jsonObject["agreedOn"]?.jsonPrimitive?.contentOrNull != null }.map { it.jsonObject.getValue("id").jsonPrimitive.content })
    }

    /**
     * The phone country picked in the picker, the language and wallet currency in their sheets; a postal code with
     * punctuation keeps Next off; an earlier lead of the e-mail asks to overwrite it, and overwriting creates the lead anew.
     */
    @Test
    fun step3CreatesTheLeadAndOpensEmailVerification() {
        val earlier = RegistrationRoutes.Lead(UUID.randomUUID().toString(), "earlier", buildJsonObject { put("email", email) })
        RegistrationRoutes.leads[earlier.id] = earlier
        val s = RegistrationScreens()
        s.toStep3()
        waitUntil("step 3's options") { !s.view<View>(R.id.progressLayout).isShown }
        // The step bar stands at step 3 of the six (its steps are the highest one and one more).
        assertEquals(listOf(7, 3), listOf("stepCount", "currentStep").map { StepBarView::class.java.getDeclaredField(it).apply { isAccessible = true }.getInt(s.view(R.id.stepBar)) })
        s.tap(R.id.phoneCountryCodeTextView)
        s.at(R.id.countryFragment)
        s.pick("971 (United Arab Emirates)")
        s.at(R.id.alert_sheet_com)
        waitUntil("the picked phone code") { s.view<TextView>(R.id.phoneCountryCodeTextView).text.endsWith("971") }
        s.fillStep3(email)
        s.main.click(R.id.walletLayoutView)
        s.pick("GBP")
        s.at(R.id.alert_sheet_com)
        s.type(R.id.postalCodeField, "10115.")
        settle()
        assertFalse(s.enabled())
        s.type(R.id.postalCodeField, "10115")
        waitUntil("step 3's Next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.multiActionSheetDialog)
        s.pick(s.main.getString(R.string.overwrite))
        s.at(R.id.emailVerifyFragment)
        val lead = s.lead(email)
        assertEquals(listOf(lead.id), RegistrationRoutes.leads.values.filter { it.email == email }.map { it.id })
        assertEquals(listOf("DE", "2", "en", "GBP", "15112345678", "Berlin", "10115"),
            listOf("countryId", "bravenorCompanyId", "languageId", "preferredCurrencyId", "phoneNumber", "city", "postalCode")
                .map { lead.request.getValue(it).jsonPrimitive.content })
        assertTrue(lead.request.getValue("countryCode").jsonPrimitive.content.endsWith("971"))
    }

    /**
     * With the street number asked for (its feature on), ticking that there is none turns its box off and lets Next on;
     * unticking it asks for the number again and leaves the city typed as valid as it was; ticked again, the lead says so.
     */
    @Test
    fun step3TakesTheAbsenceOfAStreetNumber() {
        TestBackend.standIn.featureToggles = Json.parseToJsonElement("""[{"featureName": "StreetNumber", "isEnabledDefault": true, "versions": []}]""")
        try {
            val s = RegistrationScreens()
            s.toStep3()
            s.fillStep3(email)
            assertTrue(s.view<View>(R.id.streetNumberLayout).isShown)
            assertFalse(s.enabled())
            s.tap(R.id.verificationToggle)
            waitUntil("the street number's box off") { !s.view<View>(R.id.streetNumberLayout).isEnabled }
            waitUntil("step 3's Next") { s.enabled() }
            s.tap(R.id.verificationToggle)
            waitUntil("the street number's box on") { s.view<View>(R.id.streetNumberLayout).isEnabled }
            assertNull(s.view<TextInputLayout>(R.id.cityLayout).error)
            assertFalse(s.enabled())
            s.tap(R.id.verificationToggle)
            waitUntil("step 3's Next") { s.enabled() }
            s.tap(R.id.button)
            s.at(R.id.emailVerifyFragment)
            assertEquals("true", s.lead(email).request.getValue("streetHouseNoNotAvailable").jsonPrimitive.content)
        } finally {
            TestBackend.standIn.featureToggles = null
        }
    }

    /** Next before the e-mail's link is opened says so and stays; once it is opened, Next goes on to step 4. */
    @Test
    fun emailVerificationWaitsForTheLink() {
        val s = RegistrationScreens()
        s.toStep3()
        s.fillStep3(email)
        waitUntil("step 3's Next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.emailVerifyFragment)
        s.tap(R.id.next)
        waitUntil("the not-verified message") { s.main.getString(R.string.emailVerificationNotComplete) in s.main.texts() }
        s.pick("OK")
        s.at(R.id.emailVerifyFragment)
        s.lead(email).emailVerified = true
        s.tap(R.id.next)
        s.at(R.id.leadStep4Fragment)
    }

    /**
     * During the minute's countdown its counter shows and Resend doesn't; a wrong code typed in the boxes is an error and
     * verifies nothing; the code of the SMS the stand-in sent to a Cypriot lead verifies the phone.
     */
    @Test
    fun phoneVerificationTakesTheSmsCode() {
        val s = RegistrationScreens()
        s.verifyEmail(email, country = "CY", phone = "99123456")
        s.at(R.id.phoneVerifyFragment)
        val lead = s.lead(email)
        val sms = s.sms(email)
        val counter = s.view<TextView>(R.id.resendCounterView).text.toString()
        assertTrue(counter, counter.matches(Regex("Resend code in (1:00|0:[0-5][0-9])")))
        assertFalse(s.view<View>(R.id.retryTimer).isShown)
        // The last digit completes the code, which goes off by itself.
        s.typeCode(if (sms == "1234") "4321" else "1234")
        waitUntil("the wrong code's error") { s.view<TextView>(R.id.errorMessage).text?.toString() == "The code is wrong" && s.view<CodeEditText>(R.id.codeEditText).code.isEmpty() }
        assertFalse(lead.phoneVerified)
        s.typeCode(sms)
        s.at(R.id.leadStep4Fragment)
        assertTrue(lead.phoneVerified)
    }

    /**
     * A Cypriot lead whose e-mail has become a client's meanwhile types the SMS code: the stand-in answers that the lead is
     * converted, and the documents' intro opens; its leave question's Never mind keeps it, and its skip question's "Skip for now"
     * goes on to the dashboard's accounts.
     */
    @Test
    fun aConvertedLeadGoesOnToTheDocumentsIntro() {
        val s = RegistrationScreens()
        s.verifyEmail(email, country = "CY", phone = "99123456")
        s.at(R.id.phoneVerifyFragment)
        val sms = s.sms(email)
        TestBackend.standIn.addUser(email, PASSWORD)
        s.typeCode(sms)
        s.at(R.id.documentIntroFragment)
        assertFalse(s.lead(email).phoneVerified)
        s.main.onBackPressedDispatcher.onBackPressed()
        s.at(R.id.alertSheetDialog)
        s.pick(s.main.getString(R.string.never_mind))
        s.at(R.id.documentIntroFragment)
        s.tap(R.id.secondButton)
        s.at(R.id.alertSheetDialog)
        s.pick(s.main.getString(R.string.document_intro_skip_button_ok))
        s.at(R.id.dashboardFragment)
        waitUntil("the accounts") { "Add live account" in s.main.texts() }
    }

    /**
     * The country picked in the picker shows; a number with a dash is an error and changes nothing; a new number
     * replaces the lead's, cancels the SMS sent and sends one to it.
     */
    @Test
    fun changingThePhoneSendsTheCodeToTheNewNumber() {
        val s = RegistrationScreens()
        s.verifyEmail(email, country = "CY", phone = "99123456")
        s.at(R.id.phoneVerifyFragment)
        val lead = s.lead(email)
        val sent = await("the SMS") { lead.smsCodes.keys.singleOrNull() }
        waitUntil("the verification to start") { (s.screen as PhoneVerifyFragment).viewModel.startedVerification != null }
        s.tap(R.id.changeButton)
        s.at(R.id.phoneChangeFragment)
        waitUntil("the lead's country") { s.view<TextInputLayout>(R.id.countryLabelView).editText!!.text.endsWith(" 357") }
        s.main.click(R.id.countryLabelView)
        s.at(R.id.countryFragment)
        s.pick("49 (Germany)")
        s.at(R.id.phoneChangeFragment)
        waitUntil("the picked country") { s.view<TextInputLayout>(R.id.countryLabelView).editText!!.text.endsWith(" 49") }
        s.type(R.id.numberView, "99-765")
        waitUntil("the number's error") { s.view<TextInputLayout>(R.id.textInputLayoutPhone).helperText == s.main.getString(R.string.add_phone_invalid_input) }
        assertFalse(s.enabled(R.id.buttonPhone))
        assertEquals("99123456", lead.request.getValue("phoneNumber").jsonPrimitive.content)
        s.type(R.id.numberView, "9123456789")
        waitUntil("Send") { s.enabled(R.id.buttonPhone) }
        s.tap(R.id.buttonPhone)
        s.at(R.id.phoneVerifyFragment)
        waitUntil("the new number's SMS") { lead.smsCodes.keys.let { it.isNotEmpty() && sent !in it } }
        assertEquals("9123456789", lead.request.getValue("phoneNumber").jsonPrimitive.content)
        assertTrue(lead.request.getValue("countryCode").jsonPrimitive.content.endsWith("49"))
        waitUntil("the new number on screen") { s.main.texts().any { "9123456789" in it } }
    }

    /**
     * Next stays off until a nationality is picked; for a client of the global entity an IB code no broker has shows its
     * error once the field is left; with a TIN and a broker's code it goes on, and the account opens with that broker.
     */
    @Test
    fun step4TakesTheNationalityTinAndIbCode() {
        val broker = "IB" + UUID.randomUUID().toString().take(6).uppercase()
        IbCampaignRoutes.makeIntroducingBroker(TestBackend.standIn.addUser(newEmail("broker"), PASSWORD), broker)
        val s = RegistrationScreens()
        s.verifyEmail(email, country = "AE", phone = "501234567")
        s.at(R.id.leadStep4Fragment)
        assertFalse(s.enabled())
        val enterIbCode = { code: String ->
            s.type(R.id.referralCodeView, code)
            s.view<View>(R.id.referralCodeView).apply { requestFocus(); clearFocus() }
        }
        enterIbCode("NOSUCHIB")
        waitUntil("the code's error") { s.view<TextInputLayout>(R.id.thirdLayout).error == s.main.getString(R.string.lead_step_4_field_error) }
        enterIbCode(broker)
        waitUntil("the code taken") { s.view<TextInputLayout>(R.id.thirdLayout).error == null }
        s.fillStep4()
        assertTrue(INDIA_IDS.plus(R.id.nationalIdLayoutView).none { s.view<View>(it).isShown })
        waitUntil("step 4's Next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.leadStep5Fragment)
        s.fillStep5(PASSWORD)
        waitUntil("step 5's Next") { s.enabled() }
        s.tap(R.id.button)
        assertEquals(broker, await("the sign-up", 15) { RegistrationRoutes.signUps[email] }.getValue("mainIbCode").jsonPrimitive.content)
        // The app's answer to the sign-up is awaited too: left running, its navigation would run in the next test's set-up.
        awaitEquals(R.id.dashboardFragment, 15) { s.main.destination }
    }

    /**
     * For a client of the global entity: the nationality of the country of residence asks for that country's national
     * ID; a malformed one shows its rule and keeps Next off, a good one goes on and the account opens with it.
     */
    @Test
    fun step4AsksAGlobalClientForTheNationalId() {
        val s = RegistrationScreens()
        s.verifyEmail(email, country = "AE", phone = "501234567")
        s.at(R.id.leadStep4Fragment)
        s.main.click(R.id.nationalityLayoutView)
        s.pick("Emirati")
        s.at(R.id.leadStep4Fragment)
        waitUntil("the national ID field") { s.view<TextInputLayout>(R.id.nationalIdLayoutView).let { it.isShown && it.hint == "Emirates ID" } }
        assertTrue(INDIA_IDS.none { s.view<View>(it).isShown })
        s.type(R.id.tinField, "AE123456")
        s.type(R.id.nationalIdEditText, "784-1990")
        waitUntil("the ID's rule") { s.view<TextInputLayout>(R.id.nationalIdLayoutView).error == "Emirates ID (784-YYYY-NNNNNNN-N)" }
        assertFalse(s.enabled())
        s.type(R.id.nationalIdEditText, "784-1990-1234567-1")
        waitUntil("step 4's Next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.leadStep5Fragment)
        s.fillStep5(PASSWORD)
        waitUntil("step 5's Next") { s.enabled() }
        s.tap(R.id.button)
        val signUp = await("the sign-up", 15) { RegistrationRoutes.signUps[email] }
        assertEquals(listOf("784-1990-1234567-1", "3"), listOf("personalId", "bravenorCompanyId").map { signUp.getValue(it).jsonPrimitive.content })
        awaitEquals(R.id.dashboardFragment, 15) { s.main.destination }
    }

    /**
     * For a resident of India (global entity): with the Indian nationality step 4 offers India's three IDs, the driver's
     * licence chosen first; the voter ID ticked shows its box in place of the licence's, and the account opens with it.
     */
    @Test
    fun step4OffersAnIndianResidentIndiasIds() {
        val s = RegistrationScreens()
        s.verifyEmail(email, country = "IN", phone = "9812345678")
        s.at(R.id.leadStep4Fragment)
        assertTrue(INDIA_IDS.none { s.view<View>(it).isShown })
        s.main.click(R.id.nationalityLayoutView)
        s.pick("Indian")
        s.at(R.id.leadStep4Fragment)
        waitUntil("India's IDs") { INDIA_IDS.all { s.view<View>(it).isShown } }
        assertEquals(listOf("Voter ID", "Tax file number", "Driver's licence"), INDIA_IDS.map { s.view<TextView>(it).text.toString() })
        assertTrue(s.view<CheckBox>(R.id.driversLicenceCheckBox).isChecked)
        assertEquals("Driver's licence", s.view<TextInputLayout>(R.id.driversLicenceNumberLayoutView).hint)
        s.tap(R.id.voterIdCheckBox)
        waitUntil("the voter ID's box") { s.view<View>(R.id.voterIdLayoutView).isShown && !s.view<View>(R.id.driversLicenceNumberLayoutView).isShown }
        assertEquals("Voter ID", s.view<TextInputLayout>(R.id.voterIdLayoutView).hint)
        s.type(R.id.tinField, "IN123456")
        s.type(R.id.voterIdEditText, "ABC1234567")
        waitUntil("step 4's Next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.leadStep5Fragment)
        s.fillStep5(PASSWORD)
        waitUntil("step 5's Next") { s.enabled() }
        s.tap(R.id.button)
        assertEquals("ABC1234567", await("the sign-up", 15) { RegistrationRoutes.signUps[email] }.getValue("personalId").jsonPrimitive.content)
        awaitEquals(R.id.dashboardFragment, 15) { s.main.destination }
    }

    /** A password without a capital letter shows the rule unmet and keeps Next off; a good one signs up, which asks for the client documents of step 6. */
    @Test
    fun step5ChoosesThePasswordAndSignsUp() {
        val s = RegistrationScreens()
        s.toStep5(email)
        s.fillStep5("secret123")
        assertFalse(s.enabled())
        s.fillStep5(PASSWORD, "Secret124")
        assertEquals(s.main.getString(R.string.register_step_5_password_mismatch), s.view<TextInputLayout>(R.id.secondLayout).error)
        assertFalse(s.enabled())
        s.type(R.id.secondInput, PASSWORD)
        waitUntil("step 5's Next") { s.enabled() }
        s.tap(R.id.button)
        s.at(R.id.leadStep6Fragment)
        assertNull(TestBackend.standIn.users[email])
    }

    /**
     * Every step in one go, the agreement step's own check first: a Cypriot resident goes from Welcome through every step, the e-mail and the
     * phone verified at the stand-in, no TIN but a reason for it on step 4; step 6's Next stays off until the required document
     * is ticked; then the account opens with the agreements and the client is signed in.
     */
    @Test
    fun step6AgreesToTheDocumentsAndOpensTheAccount() {
        val s = RegistrationScreens()
        s.toStep6(email, country = "CY", phone = "99123456", tin = null)
        val lead = s.lead(email)
        assertEquals("CY", lead.request.getValue("countryId").jsonPrimitive.content)
        assertTrue(lead.emailVerified && lead.phoneVerified)
        waitUntil("the documents") { s.view<RecyclerView>(R.id.recycler).childCount == 2 }
        assertFalse(s.enabled())
        s.row("Risk Disclosure").findViewById<View>(R.id.checkBox).tap()
        settle()
        waitUntil("step 6's Next") { s.enabled() }
        s.tap(R.id.button)
        awaitEquals(R.id.dashboardFragment, 15) { s.main.destination }
        assertEquals(PASSWORD, TestBackend.standIn.users.getValue(email).password)
        val signUp = RegistrationRoutes.signUps.getValue(email)
        assertEquals(listOf("risk-disclosure"), signUp.getValue("agreedRalnoNor").jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content })
        assertEquals(listOf("false", "2", "GB"), listOf(signUp.getValue("taxIdAvailable").jsonPrimitive.content, signUp.getValue("taxIdUnavailableReasonId").jsonPrimitive.content,
            signUp.getValue("nationalities").jsonArray.single().jsonObject.getValue("nationalityId").jsonPrimitive.content))
        assertTrue(TestBackend.standIn.sessions.values.any { it.user.email == email })
        // The client is the one who registered: the name on the dashboard, and the wallet in the currency chosen (a Cypriot's
        // default, EUR) with no money in it, which the funding banner leads to.
        waitUntil("the client's name") { "Anna Smith" in s.main.texts() }
        assertEquals(listOf("EUR" to BigDecimal("0.00")), MoneyRoutes.booksOf(email).wallets.map { it.currency to it.balance })
        s.main.click(R.id.unverifiedPrimaryButton)
        waitUntil("the EUR wallet's deposit") { "Card to Main EUR" in s.main.texts() }
    }

    private companion object {
        val INDIA_IDS = listOf(R.id.voterIdCheckBox, R.id.taxFileNumberCheckBox, R.id.driversLicenceCheckBox)
    }

    /** The document to read and agree opens in the reader with the stand-in's file; read to its end and closed, it is agreed, and the account opens with it. */
    @Test
    fun aDocumentReadInTheReaderIsAgreed() {
        val s = RegistrationScreens()
        s.toStep6(email)
        s.row("Client Agreement").findViewById<View>(R.id.actionButton).tap()
        settle()
        s.at(R.id.readDocumentFragment)
        val pdfView = s.view<PDFView>(R.id.pdfView)
        waitUntil("the document in the viewer") { pdfView.file?.readText()?.contains("(Client Agreement) Tj") == true }
        // Its one page shows whole, so the end is reached and the close button shows.
        waitUntil("the close button") { s.view<View>(R.id.positiveButton).isShown }
        // The viewer decodes on a thread of its own, which the viewer, once closed, leaves behind no longer.
        val decoding = (ZoomImageView::class.java.getDeclaredField("executor").apply { isAccessible = true }.get(pdfView) as ExecutorService)
            .submit(Callable { Thread.currentThread() }).get()
        s.tap(R.id.positiveButton)
        s.at(R.id.leadStep6Fragment)
        waitUntil("the viewer's thread to end") { !decoding.isAlive }
        waitUntil("the agreed document") { s.row("Client Agreement").findViewById<View>(R.id.icon).isShown }
        s.row("Risk Disclosure").findViewById<View>(R.id.checkBox).tap()
        settle()
        waitUntil("step 6's Next") { s.enabled() }
        s.tap(R.id.button)
        awaitEquals(R.id.dashboardFragment, 15) { s.main.destination }
        assertEquals(listOf("client-agreement", "risk-disclosure"),
            RegistrationRoutes.signUps.getValue(email).getValue("agreedRalnoNor").jsonArray.map { it.jsonObject.getValue("id").jsonPrimitive.content })
    }
}

package settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravenor.R
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import com.bravenor.ui.view.DropdownInputView
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.BackendStandIn
import stubs.backend.WalletSettingsRoutes.giveAddress
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.signAndSubmitTheW8BenForm
import stubs.backend.texts
import stubs.backend.type
import stubs.backend.waitUntil

/** The W-8BEN form from the settings list: a new form typed, signed and submitted; its history, and the form had from the web. */
@RunWith(RobolectricTestRunner::class)
class TelraNiaScreensTest {

    @Test
    fun aNewFormIsSignedAndSubmittedFromTheSettingsList() {
        // lateinit because the user object is only reachable inside the seeding lambda, while the
        // final assertions read its documents after submission.
        lateinit var user: BackendStandIn.User
        val (main, list) = openMore(newEmail("w8ben-screens")) { user = this; giveAddress("1 Harbour Street", "Limassol", "Limassol District", "3025") }
        list.tap(R.id.row1)
        awaitEquals(R.id.telraNiaFormFragment) { main.destination }
        main.find(R.id.formContainer)
        // Fields are compared only once the progress layout is hidden, since the prefill may not
        // have arrived before that.
        waitUntil("the prefilled form") { main.screen.requireView().findViewById<View>(R.id.progressLayout).visibility != View.VISIBLE }
        // The client's name and address show in the form's fields.
        val form = main.screen.requireView()
        fun field(id: Int) = form.findViewById<TextView>(id).text.toString()
        awaitEquals(listOf("1 Harbour Street", "Limassol", "Limassol District", "3025")) {
            // The id order pairs each field with the street, city, district and postal code given
            // to giveAddress; reordering one list without the other breaks the match.
            listOf(R.id.eighthInputEdit, R.id.seventhInputEdit, R.id.eleventhInputEdit, R.id.tenthInputEdit).map(::field)
        }
        // This test seeds no name, so the name field is only required to be non-blank.
        assertTrue(field(R.id.sixthInputEdit).isNotBlank())
        // Unsigned, the form can't be submitted.
        assertFalse(main.find(R.id.submitButton).isEnabled)

        main.signAndSubmitTheW8BenForm("New Client")

        // Takes the single stored form and maps each answer by its question id with "q-" stripped,
        // so "q-residence_street" becomes residence_street; single() fails if submission stored no
        // form or more than one.
        val answers = user.documents.getValue("store/taxForms").jsonArray.single().jsonObject.getValue("freeAnswers").jsonArray
            .associate { it.jsonObject.getValue("testQuestionId").jsonPrimitive.content.removePrefix("q-") to it.jsonObject.getValue("answer").jsonPrimitive.content }
        assertEquals("New Client", answers["certification_signature"])
        assertEquals("1 Harbour Street", answers["residence_street"])
    }

    /** A W-8BEN form the stand-in keeps as submitted on [date], with [answers] beside the name and citizenship. */
    private fun taken(date: String, vararg answers: Pair<String, String>) = buildJsonObject {
        put("testId", "w8ben-1"); put("dateTaken", date)
        // The name and citizenship answers always come first, followed by any extra pairs, and
        // each question id gets the "q-" prefix that the reading side strips.
        put("freeAnswers", JsonArray((listOf("name_of_individual" to "New Client", "country_of_citizenship" to "CY") + answers).map { (question, answer) ->
            buildJsonObject { put("testQuestionId", "q-$question"); put("answer", answer) }
        }))
        put("selectedAnswers", JsonArray(emptyList()))
    }

    /** My submitted form, from the form's menu, shows the answers the stand-in keeps, read-only and with no Submit. */
    @Test
    fun theSubmittedFormShowsItsAnswersReadOnly() {
        val (main, list) = openMore(newEmail("w8ben-submitted")) {
            // One submitted form and no retake flag, so the menu should offer the stored form but
            // not Resubmit.
            documents["store/taxForms"] = JsonArray(listOf(taken("2026-03-05T10:00:00Z", "residence_street" to "1 Harbour Street",
                "residence_city" to "Limassol", "name_of_signer" to "New Client", "certification_signature" to "N. Client")))
        }
        list.tap(R.id.row1)
        awaitEquals(R.id.ixraVexFragment) { main.destination }
        main.find(R.id.btnMySubmittedForm)
        // Resubmit stays hidden because no taxFormRetake document is seeded, unlike the retake
        // test.
        assertFalse(main.findViewById<View>(R.id.btnResubmit).isShown)
        main.click(R.id.btnMySubmittedForm)
        awaitEquals(R.id.telraNiaFormFragment) { main.destination }
        fun field(id: Int) = (main.find(id) as TextView).text.toString()
        // The citizenship code CY is expected to show as Cyprus in the dropdown, and the two "New
        // Client" entries match the seeded name_of_individual and name_of_signer.
        awaitEquals(listOf("New Client", "Cyprus", "1 Harbour Street", "Limassol", "New Client", "N. Client")) {
            listOf(field(R.id.sixthInputEdit), (main.find(R.id.thirdDropdown) as DropdownInputView).text) +
                listOf(R.id.eighthInputEdit, R.id.seventhInputEdit, R.id.thirteenthInputEdit, R.id.twelfthInputEdit).map(::field)
        }
        // One disabled field stands in for the read-only form, and the hidden Submit confirms that
        // nothing can be sent again.
        assertFalse(main.find(R.id.eighthInputEdit).isEnabled)
        assertFalse(main.findViewById<View>(R.id.submitButton).isShown)
    }

    /** A client whom the backend lets take the form again finds Resubmit in the form's menu, and signs and sends a new form. */
    @Test
    fun aClientAllowedARetakeResubmitsTheForm() {
        lateinit var user: BackendStandIn.User
        val (main, list) = openMore(newEmail("w8ben-retake")) {
            user = this; giveAddress("2 Harbour Street", "Limassol", "Limassol District", "3025")
            documents["store/taxForms"] = JsonArray(listOf(taken("2025-02-04T10:00:00Z")))
            // The retake flag set to true, beside an earlier form, is what makes Resubmit appear
            // in the menu.
            documents["store/taxFormRetake"] = JsonPrimitive(true)
        }
        list.tap(R.id.row1)
        awaitEquals(R.id.ixraVexFragment) { main.destination }
        main.click(R.id.btnResubmit)
        awaitEquals(R.id.telraNiaFormFragment) { main.destination }
        // The seeded old form carries no street answer, so the street field can only match through
        // the profile prefill.
        waitUntil("the form filled from the profile") { (main.find(R.id.eighthInputEdit) as TextView).text.toString() == "2 Harbour Street" }
        main.signAndSubmitTheW8BenForm("New Client")
        val forms = user.documents.getValue("store/taxForms").jsonArray
        // The new form is stored beside the earlier one rather than in its place, so one seeded
        // form plus one new one makes 2.
        assertEquals(2, forms.size)
        assertTrue(forms.first().jsonObject.getValue("freeAnswers").jsonArray.any { it.jsonObject.getValue("answer").jsonPrimitive.content == "2 Harbour Street" })
    }

    /** The history lists each submission the stand-in keeps (the newest stands, the one it replaced has expired); the form is had from the client area through the menu. */
    @Test
    fun theHistoryListsTheSubmissionsAndTheFormIsHadFromTheClientArea() {
        val (main, list) = openMore(newEmail("w8ben-pdf")) {
            // Two forms are seeded, the newer one first.
            documents["store/taxForms"] = JsonArray(listOf(taken("2026-03-05T10:00:00Z"), taken("2025-02-04T10:00:00Z")))
        }
        list.tap(R.id.row14)
        awaitEquals(R.id.cyreRelFragment) { main.destination }
        // Dates show as day-month-year; the older submission is expected as Expired and the newer
        // one as Submitted.
        waitUntil("the submissions in the history") { main.texts().containsAll(listOf("04-02-2025", "Expired", "05-03-2026", "Submitted")) }
        // The history lists the older submission above the newer one, the reverse of the seeded
        // order.
        assertTrue(main.texts().indexOf("04-02-2025") < main.texts().indexOf("05-03-2026"))

        main.onBackPressedDispatcher.onBackPressed()
        awaitEquals(R.id.settings_tab_fragment) { main.destination }
        // openMore(0) reopens the settings list, and row1 opens the menu again because forms are
        // stored.
        main.openMore(0).tap(R.id.row1)
        awaitEquals(R.id.ixraVexFragment) { main.destination }
        main.click(R.id.btnInitiate)
        main.click(R.id.button_pair_yes)
        // Confirming leaves the app, so the test captures the started activity instead of a
        // destination.
        val opened = await("the client area") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // Only the end of the path is checked, so the client area's host isn't fixed by this test;
        // the data string also serves as the failure message.
        assertTrue(opened.dataString, opened.dataString!!.endsWith("/login"))
    }
}

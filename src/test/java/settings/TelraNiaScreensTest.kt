package settings

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.bravenor.R
import kotlinx.serialization.json.JsonArray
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

/** The W-8BEN form from the settings list: a new form typed, signed and submitted (J37); its history, and the form had from the web (J38). */
@RunWith(RobolectricTestRunner::class)
class TelraNiaScreensTest {

    @Test
    fun aNewFormIsSignedAndSubmittedFromTheSettingsList() {
        lateinit var user: BackendStandIn.User
        val (main, list) = openMore(newEmail("w8ben-screens")) { user = this; giveAddress("1 Harbour Street", "Limassol", "Limassol District", "3025") }
        list.tap(R.id.row1)
        awaitEquals(R.id.telraNiaFormFragment) { main.destination }
        main.find(R.id.formContainer)
        waitUntil("the prefilled form") { main.screen.requireView().findViewById<View>(R.id.progressLayout).visibility != View.VISIBLE }
        // The client's name and address show in the form's fields.
        val form = main.screen.requireView()
        fun field(id: Int) = form.findViewById<TextView>(id).text.toString()
        awaitEquals(listOf("1 Harbour Street", "Limassol", "Limassol District", "3025")) {
            listOf(R.id.eighthInputEdit, R.id.seventhInputEdit, R.id.eleventhInputEdit, R.id.tenthInputEdit).map(::field)
        }
        assertTrue(field(R.id.sixthInputEdit).isNotBlank())
        // Unsigned, the form can't be submitted.
        assertFalse(main.find(R.id.submitButton).isEnabled)

        main.signAndSubmitTheW8BenForm("New Client")

        val answers = user.documents.getValue("store/taxForms").jsonArray.single().jsonObject.getValue("freeAnswers").jsonArray
            .associate { it.jsonObject.getValue("testQuestionId").jsonPrimitive.content.removePrefix("q-") to it.jsonObject.getValue("answer").jsonPrimitive.content }
        assertEquals("New Client", answers["certification_signature"])
        assertEquals("1 Harbour Street", answers["residence_street"])
    }

    /** J38: the history lists each submission the stand-in keeps (the newest stands, the one it replaced has expired); the form is had from the client area through the menu. */
    @Test
    fun theHistoryListsTheSubmissionsAndTheFormIsHadFromTheClientArea() {
        fun taken(date: String) = buildJsonObject {
            put("testId", "w8ben-1"); put("dateTaken", date)
            put("freeAnswers", JsonArray(listOf("name_of_individual" to "New Client", "country_of_citizenship" to "CY").map { (question, answer) ->
                buildJsonObject { put("testQuestionId", "q-$question"); put("answer", answer) }
            }))
            put("selectedAnswers", JsonArray(emptyList()))
        }
        val (main, list) = openMore(newEmail("w8ben-pdf")) {
            documents["store/taxForms"] = JsonArray(listOf(taken("2026-03-05T10:00:00Z"), taken("2025-02-04T10:00:00Z")))
        }
        list.tap(R.id.row14)
        awaitEquals(R.id.cyreRelFragment) { main.destination }
        waitUntil("the submissions in the history") { main.texts().containsAll(listOf("04-02-2025", "Expired", "05-03-2026", "Submitted")) }
        assertTrue(main.texts().indexOf("04-02-2025") < main.texts().indexOf("05-03-2026"))

        main.onBackPressedDispatcher.onBackPressed()
        awaitEquals(R.id.settings_tab_fragment) { main.destination }
        main.openMore(0).tap(R.id.row1)
        awaitEquals(R.id.ixraVexFragment) { main.destination }
        main.click(R.id.btnInitiate)
        main.click(R.id.button_pair_yes)
        val opened = await("the client area") { shadowOf(main).nextStartedActivity }
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertTrue(opened.dataString, opened.dataString!!.endsWith("/login"))
    }
}

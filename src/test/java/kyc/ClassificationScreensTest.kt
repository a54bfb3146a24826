package kyc

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.openMore
import settings.tap
import stubs.backend.BackendStandIn
import stubs.backend.KycRoutes
import stubs.backend.app
import stubs.backend.await
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.tap
import stubs.backend.texts
import stubs.backend.waitUntil

/** Asking to be classified from the settings profile page: as a professional client or an experienced retail one. */
@RunWith(RobolectricTestRunner::class)
class ClassificationScreensTest {

    /** An activated client with an address on file. */
    private fun BackendStandIn.User.activeClient() {
        KycRoutes.newClient(this)
        val account = documents.getValue("mapi/account").jsonObject
        documents["mapi/account"] = JsonObject(account + ("status" to Json.parseToJsonElement("""{ "id": 2, "name": "Activated" }""")))
    }

    /** The row of the criteria list at [position]. */
    private fun MainActivity.row(list: Int, position: Int): View =
        await("criterion $position") { (find(list) as RecyclerView).findViewHolderForAdapterPosition(position)?.itemView }

    /** Answers Yes to every criterion, with a statement from the gallery as the trading volume's evidence. */
    private fun MainActivity.answerYes(list: Int) {
        row(list, 0).findViewById<View>(R.id.secondRadio).tap()
        settle()
        row(list, 0).findViewById<View>(R.id.details_section_action).tap()
        // The gallery is the device's: it answers the app's request with the statement.
        val request = await("the gallery request") { shadowOf(this).nextStartedActivityForResult }
        val statement = Uri.fromFile(File(app.filesDir, "statement.jpg").apply { writeBytes(ByteArray(1024) { it.toByte() }) })
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(statement))
        settle()
        row(list, 1).findViewById<View>(R.id.secondRadio).tap()
        settle()
        // Yes ticked clears No.
        assertEquals(listOf(false, true), listOf(R.id.firstRadio, R.id.secondRadio).map { row(list, 1).findViewById<RadioButton>(it).isChecked })
    }

    @Test
    fun professionalClassificationIsAskedForWithEvidenceFromTheProfilePage() {
        val email = newEmail("classification-screens")
        val (main, page) = openMore(email, 1) { activeClient() }
        page.tap(R.id.deleteAccount) // the binding's classificationRow
        awaitEquals(R.id.classificationTestSelectionFragment) { main.destination }
        main.click(R.id.apptitudeTestButton)
        awaitEquals(R.id.classificationFragment) { main.destination }
        main.row(R.id.questionsRecyclerView, 0)
        // Without evidence for a criterion met, the application can't be sent.
        assertFalse(main.find(R.id.hintButton).isEnabled)
        main.answerYes(R.id.questionsRecyclerView)
        awaitEquals(true) { main.find(R.id.hintButton).isEnabled }
        main.click(R.id.hintButton)

        // The application is received (its notice leads back to the settings once it shows).
        val received = main.getString(R.string.application_received)
        waitUntil("the application received", 15) { received in main.texts() || main.destination == R.id.settings_tab_fragment }
        val records = KycRoutes.of(email)
        waitUntil("the evidence") { records.documents.isNotEmpty() }
        val answers = records.testAnswers.single()
        assertEquals(setOf("q-volume-yes", "q-portfolio-yes", "q-work-yes"), answers["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet())
        assertEquals("7", records.documents.single()["category"]!!.jsonObject["id"]!!.jsonPrimitive.content)
    }

    /** Adds a statement named [name] from the device's document picker to the criterion at [position]. */
    private fun MainActivity.addStatement(position: Int, name: String) {
        row(R.id.recyclerView, position).findViewById<View>(R.id.details_section_action).tap()
        val request = await("the document picker request") { shadowOf(this).nextStartedActivityForResult }
        val statement = Uri.fromFile(File(app.filesDir, name).apply { writeBytes(ByteArray(1024) { (it + name.length).toByte() }) })
        shadowOf(this).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(statement))
        settle()
    }

    @Test
    fun experiencedRetailClassificationIsAskedForWithEvidenceFromTheProfilePage() {
        val email = newEmail("experienced-retail-screens")
        val (main, page) = openMore(email, 1) { activeClient() }
        page.tap(R.id.deleteAccount) // the binding's classificationRow
        awaitEquals(R.id.classificationTestSelectionFragment) { main.destination }
        main.click(R.id.correctTestButton)
        awaitEquals(R.id.experiencedRetailClassificationFragment) { main.destination }
        // Yes to each question of both criteria (each under its header: the first has one question, the second two).
        main.row(R.id.recyclerView, 1).findViewById<View>(R.id.secondFirstRadioButton).tap()
        settle()
        for (yes in listOf(R.id.secondFirstRadioButton, R.id.secondSecondRadioButton)) {
            main.row(R.id.recyclerView, 3).findViewById<View>(yes).tap()
            settle()
        }
        // Without evidence for each criterion, the application can't be sent.
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.addStatement(1, "volume.jpg")
        assertFalse(main.find(R.id.submitButton).isEnabled)
        main.addStatement(3, "experience.jpg")
        awaitEquals(true) { main.find(R.id.submitButton).isEnabled }
        main.click(R.id.submitButton)

        val received = main.getString(R.string.application_received)
        waitUntil("the application received", 15) { received in main.texts() || main.destination == R.id.settings_tab_fragment }
        val records = KycRoutes.of(email)
        waitUntil("the evidence") { records.documents.size == 2 }
        val answers = records.testAnswers.single()
        assertEquals(setOf("q-volume-yes", "q-portfolio-yes", "q-work-yes"), answers["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content }.toSet())
    }
}

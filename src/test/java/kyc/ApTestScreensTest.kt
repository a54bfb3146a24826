package kyc

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import java.time.Duration
import java.time.Instant
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.add
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.openMore
import com.bravenor.ui.main.MainActivity
import stubs.backend.BackendStandIn
import stubs.backend.KycRoutes
import stubs.backend.TestBackend
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.settle
import stubs.backend.tap
import stubs.backend.texts
import stubs.backend.waitUntil

/** The appropriateness test from the launcher: taking it after registration (passed or not), again after failing it or to reactivate a dormant account, and reviewing the answers given. */
@RunWith(RobolectricTestRunner::class)
class ApTestScreensTest {

    /** A pending client of a company that runs the appropriateness test (it has a retake cooldown). */
    private fun BackendStandIn.User.pendingTest() {
        KycRoutes.newClient(this)
        val account = documents.getValue("mapi/account").jsonObject
        val company = JsonObject(account["companyConfiguration"]!!.jsonObject + ("appropriatenessTestCooldownPeriod" to JsonPrimitive(30)))
        documents["mapi/account"] = JsonObject(account + ("companyConfiguration" to company))
    }

    /** Answers Yes and 300 on the test's screen, submits, and checks the success screen and the answers at the stand-in. */
    /** A client who has not taken the test signs in, is led to its intro and opens the test. */
    private fun signInAndOpenTheTest(email: String): MainActivity {
        val main = launchSignedIn(email) { pendingTest() }
        awaitEquals(R.id.brisaRenIntroFragment) { main.destination }
        main.click(R.id.btnBrisaRen)
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        return main
    }

    private fun MainActivity.answerTheTest(email: String) {
        clickText("Yes")
        answerTheRest(email)
    }

    private fun MainActivity.answerTheRest(email: String, second: String = "300", outro: Int = R.id.brisaRenSuccessOutroFragment) {
        Thread.sleep(510) // the screen ignores a second tap within 500 ms
        // The second question is further down the list.
        (find(R.id.recyclerView) as RecyclerView).scrollToPosition(2)
        clickText(second)
        click(R.id.actionButton)
        awaitEquals(outro) { destination }

        val sent = KycRoutes.of(email).testAnswers.single()
        val first = if (second == "300") "a-exp-yes" else "a-exp-no"
        assertEquals(listOf(first, "a-lev-$second"), sent["selectedAnswers"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    @Test
    fun aClientWhoHasNotTakenTheTestIsLedThroughItAfterSignIn() {
        val email = newEmail("ap-screens")
        val main = signInAndOpenTheTest(email)
        main.clickText("Yes")
        // Next waits until every question is answered.
        assertFalse(main.find(R.id.actionButton).isEnabled)
        main.answerTheRest(email)
    }

    /** Answers without the experience asked for: the test's failure outro (a client not vulnerable may complete later), the answers at the stand-in; its Close leads to the dashboard. */
    @Test
    fun answersWithoutExperienceLeadToTheFailureOutro() {
        val email = newEmail("ap-fail")
        val main = signInAndOpenTheTest(email)
        main.clickText("No")
        main.answerTheRest(email, "10", R.id.brisaRenFailureOutroFragment)
        waitUntil("the failure outro's texts") { main.texts().containsAll(listOf(main.getString(R.string.dorriTroTitle), main.getString(R.string.kyc_docs_complete_later))) }
        Thread.sleep(200) // a user's pace: the app drops a navigation within 200 ms of the last
        main.click(R.id.closeButton)
        awaitEquals(R.id.dashboardFragment) { main.destination }
    }

    /** The failure outro's Complete later leads on to the documents' outro. */
    @Test
    fun theFailureOutrosCompleteLaterLeadsToTheDocumentsOutro() {
        val email = newEmail("ap-later")
        val main = signInAndOpenTheTest(email)
        main.clickText("No")
        main.answerTheRest(email, "10", R.id.brisaRenFailureOutroFragment)
        main.click(R.id.completeLaterButton)
        awaitEquals(R.id.documentOutroFragment) { main.destination }
    }

    @Test
    fun aDormantPartnerReactivatesTheAccountByTakingTheTestFromTheIbBanner() {
        val email = newEmail("ap-dormant")
        val main = launchSignedIn(email) {
            KycRoutes.newClient(this)
            val account = documents.getValue("mapi/account").jsonObject
            documents["mapi/account"] = JsonObject(account + mapOf(
                "status" to buildJsonObject { put("id", 3); put("name", "Suspended") },
                "isDormantUpdateNeeded" to JsonPrimitive(true),
                "bravenorCompany" to buildJsonObject { put("id", 4); put("name", "Partners"); put("value", "partners") },
            ))
        }
        awaitEquals(R.id.selraNexFragment) { main.destination }
        main.clickText(main.getString(R.string.dashboard_upload_document_button))
        awaitEquals(R.id.brisaRenIntroFragment) { main.destination }
        main.click(R.id.btnBrisaRen)
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        main.answerTheTest(email)
    }

    /**
     * From the settings tab: a client whose test failed yesterday retakes it through the tab's action button (Retake),
     * and the company's wait (30 days) refuses it with its message, recording nothing; once the wait has passed, the
     * retake's answers reach the stand-in.
     */
    @Test
    fun aClientWhoseTestFailedRetakesItFromTheSettingsTab() {
        val email = newEmail("ap-retake")
        fun failed(taken: Instant) = JsonArray(listOf(buildJsonObject {
            put("id", "taken-1"); put("dateTaken", taken.toString()); put("isClientVulnerable", false); put("allowRetake", true)
            put("outcome", buildJsonObject { put("id", "2"); put("name", "Not appropriate") })
            put("testStatus", buildJsonObject { put("id", "2"); put("name", "Failed") })
        }))
        val main = launchSignedIn(email) {
            pendingTest()
            documents["mapi/account"] = JsonObject(documents.getValue("mapi/account").jsonObject + ("isAdditionalInfoLocked" to JsonPrimitive(true)))
            documents["mapi/account/aptests"] = failed(Instant.now().minus(Duration.ofDays(1)))
        }
        main.openMore(0)
        main.clickText(main.getString(R.string.dashboard_brisaren_failed_button))
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        main.clickText("Yes")
        Thread.sleep(510)
        (main.find(R.id.recyclerView) as RecyclerView).scrollToPosition(2)
        main.clickText("300")
        main.click(R.id.actionButton)
        waitUntil("the wait's message") { main.texts().any { "30 days" in it } }
        awaitEquals(R.id.dashboardFragment) { main.destination }
        assertTrue(KycRoutes.of(email).testAnswers.isEmpty())

        TestBackend.standIn.users.getValue(email).documents["mapi/account/aptests"] = failed(Instant.now().minus(Duration.ofDays(31)))
        main.openMore(0)
        main.clickText(main.getString(R.string.dashboard_brisaren_failed_button))
        awaitEquals(R.id.brisaRenFragment) { main.destination }
        main.answerTheTest(email)
    }

    @Test
    fun theAnswersGivenShowFromTheSettingsList() {
        val email = newEmail("ap-answers")
        val records = KycRoutes.of(email)
        records.testAnswers += buildJsonObject {
            put("id", "taken-1"); put("testId", "ap-test-1")
            putJsonArray("selectedAnswers") { add("a-exp-yes"); add("a-lev-10") }
        }
        records.submittedTestId = "taken-1"
        val (main, list) = openMore(email) { KycRoutes.newClient(this) }
        list.findViewById<View>(R.id.row2).tap()
        settle()
        awaitEquals(R.id.priteLinFragment) { main.destination }
        // The toolbar with its back arrow first, the description below it.
        assertTrue("the description below the toolbar", main.find(R.id.activityChildToolbar).bottom <= main.find(R.id.textView).top)
        main.clickText("Knowledge and experience")
        awaitEquals(R.id.infoDetailFragment) { main.destination }
        waitUntil("the answers of the section") {
            main.texts().containsAll(listOf(
                "Have you traded leveraged products in the last two years?\nYes",
                "With 1:30 leverage, what does a 1% move against you cost on 1,000?\n10",
            ))
        }
        assertTrue(main.texts().contains("Knowledge and experience"))
    }
}

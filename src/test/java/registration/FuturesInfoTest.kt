/*
 * Signs in through launchSignedIn after rewriting the test backend's "mapi/account" document so
 * the account reads as Activated while its only product state is Rejected, then follows the app's
 * navigation. The test checks three things in order: the futures info screen opens, its Next
 * button starts an activity whose data is the website address, and its Close button returns to
 * login and ends the backend session for that e-mail.
 */
package registration

import com.bravenor.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import stubs.backend.awaitEquals
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.launchSignedIn
import stubs.backend.newEmail
import stubs.backend.waitUntil

/** A client whose account is activated but none of whose products could be is told so, and sent on to the website or signed out. */
@RunWith(RobolectricTestRunner::class)
class FuturesInfoTest {

    @Test
    fun aClientWhoseActivationFailedSeesTheFuturesInfoAndGoesOnToTheWebsite() {
        val email = newEmail("futures")
        val main = launchSignedIn(email) {
            val account = documents.getValue("mapi/account").jsonObject
            // Map plus map keeps every other field of the served account document and replaces
            // only the two keys given, so the rest of sign-in sees an ordinary account.
            documents["mapi/account"] = JsonObject(account + mapOf(
                "status" to Json.parseToJsonElement("""{ "id": 2, "name": "Activated" }"""),
                "clientProductStates" to Json.parseToJsonElement("""[ { "bravenorProduct": { "id": 1, "name": "Trading" }, "calculatedStatus": { "id": 3, "name": "Rejected" } } ]"""),
            ))
        }
        awaitEquals(R.id.futuresInfoFragment) { main.destination }
        main.click(R.id.futures_info_next_button)
        val website = shadowOf(main).nextStartedActivity.data.toString()
        assertTrue(website, website.startsWith("https://www.broker-uk.example"))

        main.click(R.id.futures_info_close_button)
        awaitEquals(R.id.loginFragment) { main.destination }
        // Sign-out reaches the backend asynchronously, so this polls until no session in
        // TestBackend.standIn belongs to this test's e-mail.
        waitUntil("the session to end") { TestBackend.standIn.sessions.values.none { it.user.email == email } }
    }
}

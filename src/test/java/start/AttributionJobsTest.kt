package start

import androidx.preference.PreferenceManager
import app.attribution.AttributionListener
import com.bravenor.R
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.RegistrationRoutes
import stubs.backend.TestBackend
import stubs.backend.app
import stubs.backend.destination
import stubs.backend.launch
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.waitUntil

/**
 * Links that come through AppsFlyer: its servers can't be reached here, so each test hands the app's conversion
 * listener what the SDK delivers for the link on the install's first start.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionJobsTest {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    private fun conversion(vararg subs: Pair<String, String>) =
        mutableMapOf<String, Any>("is_first_launch" to true).apply { subs.forEach { (key, value) -> put(key, value) } }

    @Test
    fun anIntroducingBrokersLinkTakesTheFirstStartToRegistrationWithItsCode() {
        TestBackend.standIn
        val attribution = AttributionListener(app)
        attribution.onConversionDataSuccess(conversion("deep_link_sub1" to "ib_link", "deep_link_sub2" to "IB-7731"))

        val main = launch()
        assertEquals(R.id.leadIntroFragment, main.destination)
        assertEquals("IB-7731", preferences.getString("referralCode", ""))

        // Attribution that arrives once the start-up is done is ignored.
        attribution.onConversionDataSuccess(conversion("deep_link_sub1" to "ib_link", "deep_link_sub2" to "IB-0000"))
        assertEquals("IB-7731", preferences.getString("referralCode", ""))
    }

    @Test
    fun anUnfinishedRegistrationsLinkResumesItAtTheEmailCheck() {
        val email = newEmail("lead")
        val lead = RegistrationRoutes.Lead("lead-${email.substringBefore('@')}", "token-1", buildJsonObject {
            put("email", email); put("bravenorCompanyId", "1"); put("countryId", "DE"); put("languageId", "en"); put("genderId", "1")
            put("firstName", "Lena"); put("lastName", "Berg"); put("preferredCurrencyId", "EUR"); put("birthday", "1991-04-02T00:00:00Z")
            put("countryCode", "49"); put("phoneNumber", "15123456"); put("address", "Hauptstrasse 5"); put("city", "Berlin")
            put("state", "Berlin"); put("postalCode", "10115")
        })
        RegistrationRoutes.leads[lead.id] = lead
        AttributionListener(app).onConversionDataSuccess(
            conversion("deep_link_sub7" to "register", "deep_link_sub8" to lead.id, "deep_link_sub9" to lead.token),
        )

        val main = launch()
        // The lead's e-mail isn't confirmed yet: the app opens its check, for the lead's address.
        waitUntil("the e-mail check", 15) { main.destination == R.id.emailVerifyFragment }
        waitUntil("the lead's address") { main.texts().any { email in it } }
        assertTrue(preferences.getBoolean("register", false))
    }
}

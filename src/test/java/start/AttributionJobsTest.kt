package start

import android.content.Intent
import android.net.Uri
import androidx.preference.PreferenceManager
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.bravenor.R
import com.bravenor.ui.EntryActivity
import com.bravenor.ui.main.MainActivity
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.backend.RegistrationRoutes
import stubs.backend.TestBackend
import stubs.backend.app
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.launch
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.waitUntil

/**
 * Links that come through AppsFlyer: its servers can't be reached here, so each test hands the conversion listener that
 * the app gave the SDK what the SDK delivers for the link on the install's first start; and a referral link opened on a
 * later start.
 */
@RunWith(RobolectricTestRunner::class)
class AttributionJobsTest {

    private val preferences get() = PreferenceManager.getDefaultSharedPreferences(app)

    /** The conversion listener that the application gave AppsFlyer at its start. */
    private val attribution: AppsFlyerConversionListener
        get() = AppsFlyerLib.getInstance().let { sdk -> sdk.javaClass.fields.single { it.type == AppsFlyerConversionListener::class.java }.get(sdk) as AppsFlyerConversionListener }

    private fun conversion(vararg subs: Pair<String, String>) =
        mutableMapOf<String, Any>("is_first_launch" to true).apply { subs.forEach { (key, value) -> put(key, value) } }

    @Test
    fun anIntroducingBrokersLinkTakesTheFirstStartToRegistrationWithItsCode() {
        TestBackend.standIn
        attribution.onConversionDataSuccess(conversion("deep_link_sub1" to "ib_link", "deep_link_sub2" to "IB-7731"))

        val main = launch()
        assertEquals(R.id.leadIntroFragment, main.destination)
        assertEquals("IB-7731", preferences.getString("referralCode", ""))

        // Attribution that arrives once the start-up is done is ignored.
        attribution.onConversionDataSuccess(conversion("deep_link_sub1" to "ib_link", "deep_link_sub2" to "IB-0000"))
        assertEquals("IB-7731", preferences.getString("referralCode", ""))
    }

    @Test
    fun anIntroducingBrokersLinkWithoutItsCodeLeavesNoCode() {
        TestBackend.standIn
        attribution.onConversionDataSuccess(conversion("deep_link_sub1" to "ib_link"))
        assertEquals("", preferences.getString("referralCode", "unset"))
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
        attribution.onConversionDataSuccess(
            conversion("deep_link_sub7" to "register", "deep_link_sub8" to lead.id, "deep_link_sub9" to lead.token),
        )

        val main = launch()
        // The lead's e-mail isn't confirmed yet: the app opens its check, for the lead's address.
        waitUntil("the e-mail check", 15) { main.destination == R.id.emailVerifyFragment }
        waitUntil("the lead's address") { main.texts().any { email in it } }
        assertTrue(preferences.getBoolean("register", false))
        // Continue takes a touch (no overlay stays over the screen): the e-mail isn't confirmed yet, as the screen says.
        main.click(R.id.next)
        waitUntil("the not-confirmed message") { main.getString(R.string.emailVerificationNotComplete) in main.texts() }
    }

    @Test
    fun aReferralLinkOpenedOnALaterStartTakesTheVisitorToRegistration() {
        TestBackend.standIn
        preferences.edit().putBoolean("isFirstTimeInApp", false).commit()
        // The link opens the app (its VIEW filter), as the browser or mail app that shows it does.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("bravenor://referral?deep_link_value=referral"))
        val entry = app.packageManager.resolveActivity(link, 0)!!.activityInfo
        assertEquals(EntryActivity::class.java.name, entry.name)
        val started = Robolectric.buildActivity(EntryActivity::class.java, link.setClassName(app, entry.name)).setup().get()
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(started).nextStartedActivity).setup().get()

        // With no registration under way, the referral opens the registration's start.
        waitUntil("registration", 15) { main.destination == R.id.leadIntroFragment }
    }
}

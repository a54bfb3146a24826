package ib

import android.content.Intent
import com.bravenor.R
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.openMore
import settings.tap
import stubs.backend.IbCampaignRoutes
import stubs.backend.click
import stubs.backend.destination
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.waitUntil

/** The multi-tier programme's information, opened from the multi-tier row of the IB programme screen (the settings tab's profile page). */
@RunWith(RobolectricTestRunner::class)
class MultiTierProgramTest {

    @Test
    fun theMultiTierRowShowsTheProgrammeAndOpensThePartnerLogin() {
        // A multi-tier IB with an active account: the settings have the IB programme row on.
        val (main, profile) = openMore(newEmail("multi-tier"), position = 1) {
            IbCampaignRoutes.makeIntroducingBroker(this, "IBMULTI")
            val account = documents.getValue("mapi/account").jsonObject
            documents["mapi/account"] = JsonObject(account + mapOf(
                "mainIbScheme" to buildJsonObject { put("id", 1); put("name", "Multi-tier") },
            ))
        }
        profile.tap(R.id.faq)
        waitUntil("the IB programme screen") { main.destination == R.id.ib_dest_materials }
        // The multi-tier row invites the IB to the programme.
        waitUntil("the multi-tier row") { "Join the new multi-tier program" in main.texts() }
        // Its multi-tier row; the app drops a navigation within 200 ms of the last one: the user taps again.
        waitUntil("the multi-tier screen") {
            if (main.destination == R.id.ib_dest_materials) main.click(R.id.paidCommission)
            main.destination == R.id.pelleTixProgramFragment
        }
        assertTrue(main.getString(R.string.ib_multi_tier_program_text) in main.texts())
        main.click(R.id.partnerLoginButton)

        // The company's partner login, in the app's language, opens in the browser.
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://secure.broker.example/en/login", opened.dataString)
    }
}

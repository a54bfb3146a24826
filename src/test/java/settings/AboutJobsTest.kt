package settings

import android.content.Intent
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.ui.livechat.LiveChatFragment
import com.bravenor.ui.settings.SettingsTabFragment
import java.net.URL
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import stubs.backend.TestBackend
import com.bravenor.R
import com.bravenor.ui.settings.RiskWarningFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.newEmail
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.waitUntil

/** The About page of the settings tab. */
@RunWith(RobolectricTestRunner::class)
class AboutJobsTest {

    @Test
    fun theRiskWarningShowsTheLossPercentageTheBackendSent() {
        val (main, about) = openMore(newEmail("risk"), position = 2)
        about.tap(R.id.info)
        val text = (main.screen as RiskWarningFragment).requireView().findViewById<TextView>(R.id.text).text.toString()
        assertTrue(text, "74.5%" in text)
    }

    @Test
    fun theLinksShowTheLegalDocumentsByTitleAndOpenThem() {
        val (main, about) = openMore(newEmail("links"), position = 2)
        val list = about.findViewById<RecyclerView>(R.id.links_recycle)
        waitUntil("the documents' rows") { list.childCount > 0 }
        // Each row that shows reads as its document's title: company 1's lead and client documents in data.json.
        val rows = (0 until list.childCount).flatMap { i -> (list.getChildAt(i) as ViewGroup).children.filter { it.isShown }.toList() }
        assertEquals(listOf("Key Information"), rows.map { it.findViewById<TextView>(R.id.settingsTitle).text.toString() })
        main.clickText("Key Information")
        assertEquals("https://${TestBackend.standIn.address}/documents/key-information", shadowOf(main).nextStartedActivity.dataString)
    }

    @Test
    fun supportByLiveChatAndByPhone() {
        val email = newEmail("support")
        val (main, about) = openMore(email, position = 2)
        about.tap(R.id.alerts)
        val chat = (main.screen as LiveChatFragment).binding!!.chatWindow
        val page = shadowOf(chat.webView).lastLoadedUrl
        // The chat page of the client's group (UK), which the backend stand-in serves, with the client as the visitor.
        assertTrue(page, page.startsWith("https://${TestBackend.standIn.address}/livechat?group=51&"))
        val served = URL(page).readText()
        assertTrue(served, "UK support" in served && email in served)

        main.onBackPressedDispatcher.onBackPressed()
        settleScreens()
        (main.screen as SettingsTabFragment).childFragmentManager.fragments.single { it.isResumed }.requireView().tap(R.id.phone)
        val dial = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        // The support number of the stand-in's support contacts (data.json).
        assertEquals("tel:+357 25 000000", dial.data.toString())
        // The main toolbar's chat item opens the chat too.
        main.click(R.id.action_live_chat)
        assertTrue(main.screen is LiveChatFragment)
    }
}

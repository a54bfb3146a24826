package settings

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.bravenor.R
import java.net.URL
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import registration.RegistrationScreens
import stubs.backend.TestBackend
import stubs.backend.newEmail

/** A web page the app opens in its own web view. */
@RunWith(RobolectricTestRunner::class)
class InAppWebPageTest {

    @Test
    fun aLegalDocumentsLinkOpensTheStandInsPageInTheAppsWebView() {
        val s = RegistrationScreens()
        s.toStep6(newEmail("web-page"))
        // The document's title in its checkbox's label is the link.
        val label = s.row("Risk Disclosure").findViewById<TextView>(R.id.label)
        (label.text as Spanned).getSpans(0, label.text.length, ClickableSpan::class.java).single().onClick(label)
        s.at(R.id.webViewFragment)
        val page = shadowOf(s.view<WebView>(R.id.webView)).lastLoadedUrl
        assertEquals("https://${TestBackend.standIn.address}/documents/risk-disclosure", page)
        // The stand-in serves that address: the document itself.
        assertTrue(URL(page).readText().contains("(Risk Disclosure) Tj"))
    }
}

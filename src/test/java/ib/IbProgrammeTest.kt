package ib

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import com.bravenor.R
import com.bravenor.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import org.robolectric.Shadows.shadowOf
import settings.openMore
import settings.tap
import stubs.backend.IbCampaignRoutes
import stubs.backend.click
import stubs.backend.clickText
import stubs.backend.destination
import stubs.backend.find
import stubs.backend.newEmail
import stubs.backend.texts
import stubs.backend.waitUntil

/** An IB's programme screen, opened from the IB programme row of the settings tab's profile page. */
@RunWith(RobolectricTestRunner::class)
class IbProgrammeTest {

    private val link = "https://secure.broker-uk.example/en/register?ib="

    /** Signs in an IB with [code] (an active account has the settings' IB programme row on) and opens its programme screen. */
    private fun openProgramme(email: String, code: String): MainActivity {
        val (main, profile) = openMore(newEmail(email), position = 1) {
            IbCampaignRoutes.makeIntroducingBroker(this, code)
        }
        profile.tap(R.id.faq)
        waitUntil("the IB programme screen") { main.destination == R.id.ib_dest_materials }
        waitUntil("the referral link") { "$link$code" in main.texts() }
        return main
    }

    @Test
    fun anIbSeesItsCodeAndReferralLinkPicksItsOtherProgrammeAndCopiesThatLink() {
        // The default programme's code and its referral link; the progress ends.
        val main = openProgramme("ib-programme", "IBPROG")
        assertTrue(main.texts().toString(), main.texts().containsAll(listOf("Standard IB program", "IBPROG")))
        assertEquals(View.GONE, main.findViewById<View>(R.id.contentProgressLayout).visibility)

        // The IB's other programme at the stand-in (its referral codes), picked in the programmes sheet: its code and link.
        main.click(R.id.selectedIbProgramLayoutView)
        main.clickText("Multi-tier IB program")
        waitUntil("the multi-tier link") { "${link}IBPROGMT" in main.texts() }
        assertTrue(main.texts().toString(), "IBPROGMT" in main.texts())

        // Copying the link puts it on the clipboard.
        main.click(R.id.copyPersonalLinkIcon)
        val clipboard = main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("${link}IBPROGMT", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun anIbOpensTheLegalDocumentsOfItsProgrammes() {
        val main = openProgramme("ib-documents", "IBDOCS")
        main.click(R.id.personalLink)

        // The stand-in's documents of both its programmes, in the app's language; one opens in the browser.
        waitUntil("the legal documents") { "Multi-tier IB agreement" in main.texts() }
        assertEquals(R.id.fenteFenDocumentsFragment, main.destination)
        assertTrue(main.texts().toString(), "IB agreement" in main.texts())
        assertFalse(main.texts().toString(), "Contrat IB" in main.texts())
        // Under its title, the list and each document's title take the screen's width.
        assertTrue(main.texts().toString(), "Legal documents" in main.texts())
        val titles = ArrayList<View>().also { main.window.decorView.findViewsWithText(it, "IB agreement", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titles.size == 2 && titles.all { it.width > main.window.decorView.width / 2 })
        main.clickText("Multi-tier IB agreement")
        val opened = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://secure.broker.example/docs/ib-multi-tier.pdf", opened.dataString)
    }

    @Test
    fun anIbPicksALandingPageAndSharesItsReferralLink() {
        val main = openProgramme("ib-promo-link", "IBLINK")
        main.clickText("Promo link")
        waitUntil("the promo link screen") { main.destination == R.id.dialog_error_and_return }

        // The stand-in's landing pages of the link materials; the one picked gives the IB's link to it, shared as text.
        main.clickText("Forex")
        waitUntil("the landing page's link") { "${link}IBLINK&lp=lp-forex" in main.texts() }
        // The code and language boxes say what they hold.
        assertEquals(listOf("IB code", "Language"), listOf(R.id.promoMaterialsReferralLayoutView, R.id.promoMaterialsLanguageLayoutView)
            .map { (main.find(it) as com.google.android.material.textfield.TextInputLayout).hint.toString() })
        main.click(R.id.shareLinkView)
        val shared = shadowOf(main).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("${link}IBLINK&lp=lp-forex", shared.getStringExtra(Intent.EXTRA_TEXT))

        // A short link on request: the stand-in makes it and it shows under the link.
        main.click(R.id.copyButton)
        waitUntil("the short link") { main.texts().any { it.startsWith("https://brv.example/") } }
    }

    @Test
    fun anIbPicksTheSizeAndTypeOfTheBannersOfALandingPageAndOpensOne() {
        val main = openProgramme("ib-banners", "IBBANNER")
        main.clickText("Promotions")
        // Banners wait for the user's company; the app drops a navigation within 200 ms of the last one: the user taps again.
        waitUntil("the banners screen") {
            if (main.destination == R.id.fenteFenPromoIntroFragment) main.click(R.id.bannersButton)
            main.destination == R.id.dialogNavigationFenteFenPromoImage
        }

        // A landing page; its banners' sizes and types at the stand-in, picked in their sheets.
        main.clickText("Forex")
        val banners = main.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }.filterIsInstance<FenteFenPromoImageFragment>().single()
        waitUntil("the landing page's sizes") { banners.viewModel.sizes.isNotEmpty() }
        main.click(R.id.promoMaterialsSizeLayoutView)
        main.clickText("728x90")
        main.click(R.id.promoMaterialsTypeLayoutView)
        main.clickText("Static")

        // The one static 728x90 banner shows; its button copies the banner's HTML: the image, linked to the landing page.
        main.click(R.id.actionButton)
        waitUntil("the banner") { "Copy 728x90" in main.texts() }
        assertEquals(1, main.texts().count { it.startsWith("Copy ") })
        main.clickText("Copy 728x90")
        val html = ((main.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!.getItemAt(0).text.toString())
        // Linked to the landing page's address: the company's domain and the page's path, once.
        assertTrue(html, html.startsWith("<a href=\"") && "lp=" + java.net.URLEncoder.encode("https://secure.broker-uk.example/forex", "UTF-8") + "\"" in html &&
            html.endsWith("<img alt=\"path\" src=\"https://secure.broker-uk.example/promo/forex-728x90.png\" width=\"728\" height=\"90\"/></a>"))
    }
}

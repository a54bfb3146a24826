package ib

import androidx.lifecycle.viewModelScope
import app.ib.promo.IbPromoMaterialViewModel
import app.ib.promolink.FenteFenPromoLinkViewModel
import app.ib.promolink.PromoLinkAction
import com.bravenor.domain.model.ib.promo.IbPromoMaterialCategory
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.backend.IbCampaignRoutes
import stubs.backend.TestBackend
import stubs.backend.actions
import stubs.backend.signIn
import stubs.backend.viewModel
import stubs.backend.waitUntil

/** Creating a promo link: the IB picks a landing page of the link materials and gets its referral link. */
@RunWith(RobolectricTestRunner::class)
class PromoLinkTest {

    init { TestBackend.standIn }

    /** Opens the link materials of an IB's promo screen, as its fragment does on start. */
    private fun openLinkMaterials(email: String, code: String): IbPromoMaterialViewModel {
        signIn(email) { IbCampaignRoutes.makeIntroducingBroker(this, code) }
        return viewModel<IbPromoMaterialViewModel>().apply {
            init(IbPromoMaterialCategory.LINK)
            observeUser()
            waitUntil("the landing pages and IB codes") { landingPages.isNotEmpty() && selectedCode != null }
        }
    }

    /** The promo link screen after a landing page was chosen: the link is asked for at once. */
    private fun chooseLandingPage(materials: IbPromoMaterialViewModel, name: String, code: String): Pair<FenteFenPromoLinkViewModel, List<PromoLinkAction>> {
        val page = materials.landingPages.single { it.name == name }
        val legalEntity = materials.stateFlow.value.legalEntity!!
        val link = viewModel<FenteFenPromoLinkViewModel>()
        val actions = link.actions()
        link.legalEntity = legalEntity
        link.promoId = code
        link.landingPage = page
        link.viewModelScope.launch { link.generateShortUrl(page, legalEntity.domain, false, code) }
        return link to actions
    }

    @Test
    fun aCodeThatIsNotTheIbsOwnGivesAnErrorAndLetsTheUserAskAgain() {
        val materials = openLinkMaterials("promo-foreign@example.com", "IBMINE")
        val (link, actions) = chooseLandingPage(materials, "Home page", "IBSOMEONEELSE")
        waitUntil("the error") { actions.any { it is PromoLinkAction.ShowError } }

        assertEquals(null, link.stateFlow.value.promoUrl)
        assertFalse(link.stateFlow.value.isShareLinkViewVisible)
        assertTrue(link.stateFlow.value.isGenerateShortUrlEnabled)
    }
}

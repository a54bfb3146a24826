package app.ib.promolink

import app.config.FeatureFlags
import app.ib.GetIbReferralUrlUseCase
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase2.UseCase
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage

/**
 * Promo link screen: holds the chosen landing page, IB code and company, and requests the
 * referral link of that page.
 */
class FenteFenPromoLinkViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    private val getIbReferralUrlUseCase: GetIbReferralUrlUseCase,
) : MainToolbarMenuViewModel<FenteFenPromoLinkState, PromoLinkAction>(
    observeUserUseCase,
    featureFlags,
    FenteFenPromoLinkState()
) {
    var legalEntity: LegalEntity? = null
    var promoId: String? = null
    var landingPage: IbPromoLandingPage? = null

    /**
     * This screen adds nothing to the toolbar.
     */
    override fun updateToolbar() = Unit

    /**
     * Requests the referral link of [landingPage] for the IB code [promoId], in its short form
     * when [generateShortUrl] is set. A failure shows the error and lets the user ask again.
     */
    suspend fun generateShortUrl(
        landingPage: IbPromoLandingPage,
        domain: String,
        generateShortUrl: Boolean,
        promoId: String,
    ) {
        val params = GetIbReferralUrlUseCase.Params(
            domain = domain,
            generateShortUrl = generateShortUrl,
            landingPageId = landingPage.id,
            ibCode = promoId,
        )
        when (val result = getIbReferralUrlUseCase(params)) {
            is UseCase.Result.Success -> {
                setState { copy(isInProgress = false, promoUrl = result.output, isShareLinkViewVisible = true) }
                if (generateShortUrl) setState { copy(shortLink = result.output, shortLinkHasLoaded = true, showShortLink = true) }
                sendAction(PromoLinkAction.ScrollToShareLinkView)
            }

            is UseCase.Result.Error -> {
                setState { copy(isInProgress = false, isGenerateShortUrlEnabled = true) }
                sendAction(PromoLinkAction.ShowError(result.exception))
            }
        }
    }
}

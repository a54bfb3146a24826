package app.ib.promolink

/**
 * State of the promo link screen: the generated link and HTML code, whether a request is running,
 * whether a short link can be requested, and whether the share view shows.
 */
data class FenteFenPromoLinkState(
    val isInProgress: Boolean = false,
    val isShareLinkViewVisible: Boolean = false,
    val isGenerateShortUrlEnabled: Boolean = true,
    val promoUrl: String? = null,
    val promoHtml: String? = null,
    val showContentLayouts: Boolean = true,
    val showLandingPageLayout: Boolean = true,
    val showReferralLayout: Boolean = true,
    val showLanguageLayout: Boolean = true,
    val showMaterialInfoLayout: Boolean = false,
    val referralTypeHint: String? = null,
    val isReferralItemChangeable: Boolean = true,
    val referralText: String? = null,
    val language: String? = null,
    val isLanguageItemChangeable: Boolean = true,
    val languageText: String? = null,
    val showShortLink: Boolean = false,
    /**
     * Set when a short link arrives; the screen clears it once the link is shown.
     */
    val shortLinkHasLoaded: Boolean = false,
    val shortLink: String? = null,
    val displayDisclaimer: Boolean = false,
)

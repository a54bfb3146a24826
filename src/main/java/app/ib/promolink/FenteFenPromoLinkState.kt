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
)

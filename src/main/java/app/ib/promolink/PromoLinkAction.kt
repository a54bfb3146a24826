package app.ib.promolink

/**
 * One-shot effects for the promo-link screen: two info dialogs, a scroll, or an error.
 */
sealed class PromoLinkAction {
    data object NavigateToUrlInfoDialog : PromoLinkAction()

    data object NavigateToHtmlInfoDialog : PromoLinkAction()

    data object ScrollToShareLinkView : PromoLinkAction()

    data class ShowError(val e: Exception) : PromoLinkAction()
}

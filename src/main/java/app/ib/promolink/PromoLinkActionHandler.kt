/*
 * Turns each PromoLinkAction into a UI effect on the promo-link fragment. An error becomes a
 * snackbar, and the scroll is posted as a delayed DispatchingRunnable. The two info requests open
 * a dialog once the fragment is resumed. The when is exhaustive over the sealed class, so a new
 * subtype will not compile until it is handled here.
 */
package app.ib.promolink

import binding.IbMaterialsPromoLinkBinding
import com.bravenor.ui.settings.ib.materials.promo.link.ErrorDialogFactory
import com.bravenor.ui.settings.ib.materials.promo.link.FenteFenPromoLinkFragment
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class PromoLinkActionHandler(
    val fragment: FenteFenPromoLinkFragment,
    val binding: IbMaterialsPromoLinkBinding,
) : (PromoLinkAction) -> Unit {
    override fun invoke(action: PromoLinkAction) {
        when (action) {
            is PromoLinkAction.ShowError -> fragment.showErrorSnackbar(action.e)
            // The scroll runs DispatchingRunnable kind 0 after 500 ms. It reads the share-link
            // view's position at that later time.
            PromoLinkAction.ScrollToShareLinkView -> binding.scrollView.postDelayed(
                DispatchingRunnable(0, binding),
                500L,
            )
            PromoLinkAction.NavigateToUrlInfoDialog ->
                fragment.navigateWhenResumed(
                    ErrorDialogFactory.createErrorDialog(
                        "dialog_url_info",
                        fragment.getString(2131952382),
                        fragment.getString(2131952360),
                    ),
                )
            PromoLinkAction.NavigateToHtmlInfoDialog ->
                fragment.navigateWhenResumed(
                    ErrorDialogFactory.createErrorDialog(
                        "dialog_html_info",
                        fragment.getString(2131952380),
                        fragment.getString(2131952357),
                    ),
                )
        }
    }
}

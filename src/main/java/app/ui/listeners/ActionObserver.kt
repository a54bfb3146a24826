/*
 * Turns promo-material events into UI work on the fragment that shows promo images and its
 * filter-list binding. The class is a plain function of PromoMaterialEvent, so it can be passed
 * wherever an event consumer is expected. Each event runs at most one branch. An event matching
 * none of the branches is ignored.
 */
package app.ui.listeners

import app.ui.binding2.FilterListScreenBinding
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment
import com.bravenor.ui.settings.ib.materials.promo.image.SingleChoiceDialogFactory
import ui.util.copyResourceToClipboard
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class ActionObserver(
    private val fragment: FenteFenPromoImageFragment,
    private val binding: FilterListScreenBinding
) : (PromoMaterialEvent) -> Unit {

    override fun invoke(action: PromoMaterialEvent) {
        when {
            // The when has no subject, so each branch is a type check on the event. The first
            // match wins.
            action is PromoMaterialEvent.ShowError -> fragment.showErrorSnackbar(action.e)
            action is PromoMaterialEvent.DismissCopy -> {
                val scrollView = binding.scrollView
                // The callback is posted to the scroll view, so it runs on the main thread about
                // 100 ms later rather than during dispatch.
                scrollView.postDelayed(DeferredCallback(0, binding), 100L)
            }

            action is PromoMaterialEvent.NavigateBack -> {
                val scrollView = binding.scrollView
                // Follows the same delayed pattern as DismissCopy, but posts a DeferredRunnable
                // instead of a DeferredCallback.
                scrollView.postDelayed(DeferredRunnable(0, binding), 100L)
            }

            action is PromoMaterialEvent.NavigateToSizeDialog -> {
                // Each size becomes a display label through the fragment, keeping the order of
                // action.sizes. This lets action.selectedIndex point at the matching label.
                val options = action.sizes.map(fragment::getSizeLabel)
                fragment.navigateWhenResumed(
                    SingleChoiceDialogFactory.createSingleChoiceDialog(
                        "dialog_select_size",
                        fragment.getString(2131952384),
                        options.toTypedArray(),
                        action.selectedIndex
                    )
                )
            }

            action is PromoMaterialEvent.NavigateToTypeDialog -> {
                // Works like the size dialog, but uses type labels and its own dialog key, so the
                // two dialogs stay distinct.
                val options = action.types.map(fragment::getTypeLabel)
                fragment.navigateWhenResumed(
                    SingleChoiceDialogFactory.createSingleChoiceDialog(
                        "dialog_select_type",
                        fragment.getString(2131952386),
                        options.toTypedArray(),
                        action.selectedIndex
                    )
                )
            }

            action is PromoMaterialEvent.CopyPromoImageHtml -> {
                // Passes the HTML text with two resource ids that the shown code does not explain.
                fragment.copyResourceToClipboard(
                    action.promoImageHtml,
                    2131952207,
                    2131952380
                )
            }
        }
    }
}

/*
 * Handles a single-choice sheet result on the promo image screen: a checked choice picks the view
 * model's material type from its types list by index, then refreshes the promo through
 * refreshPromo. Any other result is ignored.
 */
package app.ui.listeners

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment

class SecondChoiceHandler(
    val fragment: FenteFenPromoImageFragment,
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (val result = view as SingleChoiceSheetDialog.SingleChoiceResult) {
            is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                val target = fragment.viewModel
                // selectedIndex must lie within types, otherwise indexing throws.
                target.materialType = target.types[result.selectedIndex]
                target.refreshPromo(PromoValueSetterLambda(0, target))
            }
            else -> {}
        }

    }
}

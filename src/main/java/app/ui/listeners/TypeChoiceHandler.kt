package app.ui.listeners

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import com.bravenor.ui.settings.ib.materials.promo.image.FenteFenPromoImageFragment

/**
 * Handles the sheet result for choosing a material size; any result other than a checked choice is
 * ignored.
 */
class TypeChoiceHandler(
    val fragment: FenteFenPromoImageFragment,
) : Function1<Any?, Unit> {
    override fun invoke(view: Any?) {
        when (val result = view as SingleChoiceSheetDialog.SingleChoiceResult) {
            is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                val target = fragment.viewModel
                // selectedIndex must be within sizes, otherwise this throws
                // IndexOutOfBoundsException.
                target.materialSize = target.sizes[result.selectedIndex]
                target.refreshPromo(PromoCallbackLambda(0, target))
            }
            else -> {}
        }

    }
}

/**
 * Applies [update] to the state, then fetches materials for the current filter choices; the fetch
 * is skipped while a landing page, size or type is missing.
 */
internal fun FenteFenPromoImageViewModel.refreshPromo(update: (Any?) -> Any?) {
    setState { update(this) as FenteFenPromoImageState }
    IbPromoImageFilterClickedLambda(this).invoke()
}

/*
 * Applies an IB code choice from the single-choice dialog by storing the chosen name in the view
 * model and copying it into the screen state.
 */
package app.ib.promo

import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

// Called when the user selects an IB code in the dialog.
class IbCodeSelectedHandler(
    val fragment: IbPromoMaterialsFragment,
) : (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        when (result) {
            is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked -> {
                fragment.promoViewModel.apply {
                    // selectedIndex indexes categoryNames directly, so it must be within that
                    // list's range.
                    selectedCode = categoryNames[result.selectedIndex]
                    // Other result types fall through to the empty branch and change nothing.
                    setState { copy(selectedIbCode = selectedCode) }
                }
            }

            else -> {}
        }
    }
}

/*
 * Passes the index of a checked platform choice to the view model's selectPlatform. No selection
 * is resolved or cleared in this handler, and other sheet results are ignored.
 */
package app.account.adddemoaccount

import com.bravenor.ui.dashboard.account.adddemoaccount.AddDemoAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog

internal class PlatformSelectionHandler(
    private val fragment: AddDemoAccountFragment
) : Function1<SingleChoiceSheetDialog.SingleChoiceResult, Unit> {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            fragment.viewModel.selectPlatform(result.selectedIndex)
        }
    }
}

/*
 * Forwards an account-source choice from a single-choice sheet to the add-account view model. Any
 * result other than SingleChoiceChecked is ignored.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlin.jvm.internal.Lambda

class OnAccountSourceSelected(val fragment: AddAccountFragment) : Lambda<Unit>(1), (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            // The selected index is passed on unchanged for the view model to resolve.
            fragment.viewModel.selectAccountSource(result.selectedIndex)
        }
    }
}

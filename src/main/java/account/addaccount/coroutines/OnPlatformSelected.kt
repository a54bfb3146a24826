/*
 * Passes a platform chosen in a single-choice sheet to the add-account view model by index. Any
 * result other than SingleChoiceChecked is ignored.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.general.dialogs.SingleChoiceSheetDialog
import kotlin.jvm.internal.Lambda

class OnPlatformSelected(val fragment: AddAccountFragment) : Lambda<Unit>(1), (SingleChoiceSheetDialog.SingleChoiceResult) -> Unit {
    override fun invoke(result: SingleChoiceSheetDialog.SingleChoiceResult) {
        if (result is SingleChoiceSheetDialog.SingleChoiceResult.SingleChoiceChecked) {
            // The view model resolves the index and updates its own state.
            fragment.viewModel.selectPlatform(result.selectedIndex)
        }
    }
}

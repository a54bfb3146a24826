/*
 * Turns each AddBalanceAction into a fragment-side effect: navigating up, showing an error
 * snackbar, or opening a confirmation alert dialog. The handler is a function object that holds
 * the fragment. It must only be invoked while that fragment is attached, because the dialog branch
 * resolves strings through it.
 */
package addbalance

import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.R
import com.bravenor.ui.dashboard.account.addbalance.AddBalanceFragment
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class AddBalanceActionHandler(private val fragment: AddBalanceFragment) : (AddBalanceAction) -> Unit {

    override fun invoke(action: AddBalanceAction) {
        // The when covers all three AddBalanceAction subclasses, so a new subclass needs its own
        // branch here.
        when (action) {
            is AddBalanceAction.NavigateBack -> {
                fragment.findNavController().navigateUp()
            }
            is AddBalanceAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is AddBalanceAction.NavigateToConfirmDialog -> {
                // Title and text are resolved to strings here, while the confirm and cancel labels
                // are passed on as resource ids.
                val string = fragment.getString(R.string.add_test_balance_title)
                val string2 = fragment.getString(R.string.add_test_balance_text)
                // The first argument, "dialog_rc_add_balance_confirmation", is the fixed
                // identifier this dialog is created with.
                fragment.navigateWhenResumed(
                    DialogDirections.Companion.alertDialog(
                        "dialog_rc_add_balance_confirmation",
                        string,
                        string2,
                        null,
                        R.string.add_test_balance_confirm,
                        R.string.cancel,
                        true,
                        null
                    )
                )
            }
        }
    }
}

/*
 * Handles a button click whose behaviour depends on kind, casting target to the screen or dialog
 * that kind expects. The outro and menu kinds send an action to their screen's view model. The
 * dialog kinds put a result on the navigation back stack under the args' request code, then
 * dismiss. Any other kind reloads the loyalty tiers. A target of the wrong type for its kind fails
 * with a ClassCastException.
 */
package app.cybero

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ib.loyalty.GetLoyaltyTiersInfoJob
import dorritro.OutroAction
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.luckydraw.LuckyDrawDialog
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import com.bravenor.ui.register.brisaren.outro.BrisaRenSuccessOutroFragment
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment
import kotlinx.coroutines.launch
import ui.util.setBackStackResult

/**
 * Kinds 1, 2, 3, 6 and the else kind of ClickHandler (BrisaRen outro, lucky draw, IxraVex menu,
 * multi-action sheet fourth action and loyalty tiers reload), moved here unchanged: nothing
 * constructs these kinds and they name OutroAction.Close/NavigateToPendingStep/NavigateToHome,
 * LuckyDrawDialog.Result, MenuAction.NavigateToUpdateForm, MultiActionSheetDialog.Result.FourthAction
 * and GetLoyaltyTiersInfoJob of another version of those screens that the tree lacks, so this file
 * stays out of the build.
 */
class ClickHandlerLeftOut(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            1 -> {
                val viewModel = (target as BrisaRenSuccessOutroFragment).viewModel
                // In the dormant closed account activation flow the outro closes instead of moving
                // on to another screen.
                if (viewModel.brisaRenFlow == BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION) {
                    viewModel.sendAction(OutroAction.Close)
                } else {
                    val user = viewModel.user
                    // A pending account goes to the pending step; a null user falls through to
                    // home, like any user whose documents need no check.
                    if (user != null && user.isDocumentsCheckRequired) {
                        viewModel.sendAction(OutroAction.NavigateToPendingStep())
                    } else {
                        viewModel.dataSource.cache.items = emptyList()
                        viewModel.sendAction(OutroAction.NavigateToHome)
                    }
                }
            }
            2 -> {
                val dialog = target as LuckyDrawDialog
                val navController = dialog.findNavController()
                val args = dialog.args
                // The result is stored under the caller's request code before the dialog dismisses
                // itself.
                navController.setBackStackResult(args.requestCode, LuckyDrawDialog.Result.SecondaryButtonClicked)
                dialog.dismiss()
            }
            3 -> (target as IxraVexFragment).viewModel.sendAction(MenuAction.NavigateToUpdateForm)
            6 -> {
                val dialog = target as MultiActionSheetDialog
                dialog.findNavController().setBackStackResult(
                    dialog.args.requestCode,
                    MultiActionSheetDialog.Result.FourthAction(dialog.args.payload)
                )
                dialog.dismiss()
            }
            else -> {
                val viewModel = (target as SolvoViaProgramFragment).viewModel
                // The job runs as a coroutine in viewModelScope, so it is cancelled when the view
                // model is cleared.
                viewModel.viewModelScope.launch(block = GetLoyaltyTiersInfoJob(false, viewModel))
            }
        }
    }
}

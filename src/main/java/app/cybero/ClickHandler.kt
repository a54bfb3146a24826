package app.cybero

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ib.loyalty.GetLoyaltyTiersInfoJob
import app.ui.directions.DialogDirections
import dorritro.OutroAction
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.luckydraw.LuckyDrawDialog
import com.bravenor.ui.payment.view.PaymentAgentView
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import com.bravenor.ui.register.brisaren.outro.BrisaRenSuccessOutroFragment
import com.bravenor.ui.register.lead.step4.LeadStep4Directions
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.settings.campaigndashboard.results.RebateCampaignResultsFragment
import com.bravenor.ui.settings.ib.loyalty.SolvoViaProgramFragment
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment
import kotlinx.coroutines.launch
import ui.util.navigateSafely
import ui.util.navigateWhenResumed
import ui.util.setBackStackResult

/** Shared click listener for several screens; [kind] selects the screen and [target] is its owner. */
class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            // Passes the current filters and the loaded clients, so the filter screen opens with
            // the current selection and can build its options from those clients.
            0 -> {
                val viewModel = (target as CybeRoFragment).viewModel
                viewModel.sendAction(CybeRoAction.NavigateToFilters(viewModel.appliedFilters, viewModel.clients))
            }
            1 -> {
                val viewModel = (target as BrisaRenSuccessOutroFragment).viewModel
                // A dormant closed account reactivation only closes the outro, with no
                // pending-step or home navigation.
                if (viewModel.brisaRenFlow == BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION) {
                    viewModel.sendAction(OutroAction.Close)
                } else {
                    val user = viewModel.user
                    // A pending step takes priority over going home; a null user is treated as
                    // having none.
                    if (user != null && user.isDocumentsCheckRequired) {
                        viewModel.sendAction(OutroAction.NavigateToPendingStep())
                    } else {
                        // The cached items are emptied before going home, so stale items are not
                        // shown after the test.
                        viewModel.dataSource.cache.items = emptyList()
                        viewModel.sendAction(OutroAction.NavigateToHome)
                    }
                }
            }
            2 -> {
                val dialog = target as LuckyDrawDialog
                val navController = dialog.findNavController()
                val args = dialog.args
                // The result is set on the back stack before dismiss, so the caller receives
                // SecondaryButtonClicked under its own request code.
                navController.setBackStackResult(args.requestCode, LuckyDrawDialog.Result.SecondaryButtonClicked)
                dialog.dismiss()
            }
            3 -> (target as IxraVexFragment).viewModel.sendAction(MenuAction.NavigateToUpdateForm)
            4 -> {
                val fragment = target as LeadStep4Fragment
                val title = fragment.getString(2131952235)
                val description = fragment.getString(2131953266)
                val firstButtonTitle = fragment.getString(2131953267)
                val secondButtonTitle = fragment.getString(2131953268)
                val okTitle = fragment.getString(android.R.string.ok)
                // Waits until the fragment is resumed before showing the sheet; both action
                // buttons use the same icon resource.
                fragment.navigateWhenResumed(
                    DialogDirections.multiActionDialog(
                        "dialog_rc_tin_info", title, firstButtonTitle, 2131231039, secondButtonTitle, 2131231039,
                        description, null, null, 0, 0, null, okTitle
                    )
                )
            }
            5 -> (target as RebateCampaignResultsFragment).adapter?.C()
            6 -> {
                val dialog = target as MultiActionSheetDialog
                // Reports FourthAction with the dialog's own payload, so the caller can tell which
                // item the action was for.
                dialog.findNavController().setBackStackResult(
                    dialog.args.requestCode,
                    MultiActionSheetDialog.Result.FourthAction(dialog.args.payload)
                )
                dialog.dismiss()
            }
            7 -> {
                val view = target as PaymentAgentView
                val navController = view.findNavController()
                val title = view.context.getString(2131952833)
                val message = view.context.getString(2131952835)
                // navigateSafely is used because a second quick tap could otherwise attempt the
                // same navigation twice.
                navController.navigateSafely(
                    DialogDirections.alertDialog(
                        requestCode = "10",
                        title = title,
                        message = message,
                        primaryButtonRes = android.R.string.ok
                    )
                )
            }
            else -> {
                // Reloads the loyalty tier info in the view model's scope, so the request is
                // cancelled when the view model is cleared.
                val viewModel = (target as SolvoViaProgramFragment).viewModel
                viewModel.viewModelScope.launch(block = GetLoyaltyTiersInfoJob(false, viewModel))
            }
        }
    }
}

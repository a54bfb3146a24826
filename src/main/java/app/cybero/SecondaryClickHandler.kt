package app.cybero

import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.notification.list.MarkAllReadHandler
import app.notification.list.NotificationListFragment
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsAction
import classification.adapter.RadioAnswerViewHolder
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.misalio.MisaLioFragment
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment
import kotlinx.coroutines.launch
import aldetia.step2.PaTransferStep2Action
import ui.util.setBackStackResult

/** Shared click listener for several screens; [kind] selects the screen and [target] is its owner. */
class SecondaryClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewModel = (target as CybeRoFragment).viewModel
                // Filters are cleared before refresh so the reload uses no filter; the state reset
                // updates the UI to match.
                viewModel.appliedFilters = null
                viewModel.setState { DefaultStateFunction(this) as CybeRoState }
                viewModel.refresh()
            }
            1 -> (target as MisaLioFragment).viewModel.proceed(false)
            2 -> {
                val fragment = target as NotificationListFragment
                val viewModel = fragment.viewModel
                // Takes a snapshot of the adapter so only the notifications currently loaded are
                // marked read.
                val items = fragment.notificationAdapter.snapshot()
                viewModel.viewModelScope.launch { MarkAllReadHandler(items, viewModel)() }
            }
            3 -> (target as IxraVexFragment).viewModel.sendAction(MenuAction.NavigateToRequiredFields)
            4 -> (target as PaTransferStep2Fragment).viewModel.sendAction(PaTransferStep2Action.ChangeAccounts)
            5 -> (target as ProfileFragment).viewModel.sendAction(SettingsAction.LogOut)
            6 -> {
                val holder = target as RadioAnswerViewHolder
                val answerBoxNo = holder.binding.answerBoxNo
                // Selects the "no" answer box of this question.
                holder.selectAnswer(answerBoxNo)
            }
            else -> {
                val dialog = target as MultiActionSheetDialog
                // The result is set before dismiss, so the caller receives SecondAction together
                // with the original payload.
                dialog.findNavController().setBackStackResult(
                    dialog.args.requestCode,
                    MultiActionSheetDialog.Result.SecondAction(dialog.args.payload)
                )
                dialog.dismiss()
            }
        }
    }
}

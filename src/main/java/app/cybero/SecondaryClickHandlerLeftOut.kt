package app.cybero

import android.view.View
import androidx.navigation.fragment.findNavController
import app.settings.tab.ProfileFragment
import app.settings.tab.SettingsAction
import com.bravenor.ui.general.dialogs.MultiActionSheetDialog
import com.bravenor.ui.payment.aldetia.step2.PaTransferStep2Fragment
import com.bravenor.ui.settings.telrania.menu.MenuAction
import com.bravenor.ui.settings.telrania.menu.IxraVexFragment
import aldetia.step2.PaTransferStep2Action
import ui.util.setBackStackResult

/**
 * Kinds 3, 4, 5 and the else kind of SecondaryClickHandler (IxraVex required fields, PA transfer
 * accounts, profile logout and multi-action sheet second action), moved here unchanged: nothing
 * constructs these kinds and they name MenuAction.NavigateToRequiredFields,
 * PaTransferStep2Action.ChangeAccounts, SettingsAction.LogOut and MultiActionSheetDialog.Result of
 * another version of those screens that the tree lacks, so this file stays out of the build.
 */
class SecondaryClickHandlerLeftOut(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            3 -> (target as IxraVexFragment).viewModel.sendAction(MenuAction.NavigateToRequiredFields)
            4 -> (target as PaTransferStep2Fragment).viewModel.sendAction(PaTransferStep2Action.ChangeAccounts)
            5 -> (target as ProfileFragment).viewModel.sendAction(SettingsAction.LogOut)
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

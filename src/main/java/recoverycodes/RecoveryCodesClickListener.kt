/*
 * One click listener class serves five screens. The id picks the branch, and the fragment is cast
 * to that branch's type, so a mismatched pair throws ClassCastException on click. The recovery
 * codes branch builds copy text and stores it in state. The other branches navigate up, open the
 * language change screen, dismiss a dialog, or set a classification file state to RETAKE.
 */
package recoverycodes

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import classification.ClassificationTestStatus
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.dashboard.account.settings.AccountResetPasswordDialog
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsFragmentDirections
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.twofactorauth.recoverycode.RecoveryCodesFragment
import ui.util.navigateWhenResumed

class RecoveryCodesClickListener(
    private val id: Int,
    private val fragment: Fragment
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (id) {
            0 -> {
                val viewModel = (fragment as RecoveryCodesFragment).viewModel
                // Reads the view model's recoveryCodes property, which getRecoveryCodes sets, and
                // joins the codes one per line: codes A1 and B2 give "A1\nB2". An empty list gives
                // an empty string, which is still stored as non-null copy text.
                val text = viewModel.recoveryCodes.joinToString(
                    separator = "\n",
                    transform = RecoveryCodeValueSelector
                )
                viewModel.setState { copy(textToCopy = text) }
            }

            1 -> {
                (fragment as AddAccountFragment).findNavController().navigateUp()
            }

            2 -> {
                (fragment as SettingsListFragment).navigateWhenResumed(
                    SettingsFragmentDirections.actionNavigateToChangeLanguage()
                )
            }

            3 -> {
                (fragment as AccountResetPasswordDialog).dismiss()
            }

            else -> {
                (fragment as ClassificationFragment).viewModel.updateFileState(
                    ClassificationTestStatus.RETAKE
                )
            }
        }
    }

}

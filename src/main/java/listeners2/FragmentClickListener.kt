/*
 * Handles a click by casting the held fragment to the type its kind expects. It then dismisses a
 * dialog, navigates up, or flips the stored trading-accounts visibility flag and refreshes the
 * accounts state.
 */
package listeners2

import dashboard.account.AccountsFragment
import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.general.WebViewFragment
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import com.bravenor.ui.settings.ib.registration.rewards.IbProgramRewardsDialog
import androidx.navigation.fragment.NavHostFragment

/**
 * Kinds 2 to 5 and any value above 6 take the else branch and need a WebViewFragment; any other
 * fragment type throws ClassCastException.
 */
class FragmentClickListener(val kind: Int, val fragment: Fragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (fragment as IbProgramRewardsDialog).dismiss()
            }

            1 -> {
                NavHostFragment.findNavController(fragment as NciFailFragment).navigateUp()
            }

            6 -> {
                val f = fragment as AccountsFragment
                val viewModel = f.accountViewModel
                // The flag defaults to true when the key is missing, so the first click stores
                // false; updateState then runs on the changed value.
                val isVisible = !viewModel.isTradingAccountsVisibleUseCase.preferences
                    .getBoolean("isTradingAccountsVisible", true)
                val editor = viewModel.setTradingAccountsVisibleUseCase.preferences.edit()
                editor.putBoolean("isTradingAccountsVisible", isVisible)
                editor.apply()
                viewModel.updateState()
            }

            else -> {
                NavHostFragment.findNavController(fragment as WebViewFragment).navigateUp()
            }
        }
    }
}

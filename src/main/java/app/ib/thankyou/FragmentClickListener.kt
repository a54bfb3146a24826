/*
 * Serves clicks from five screens with one listener: id selects the branch and the held fragment
 * is cast to that screen's type, so a mismatch throws on click. Each branch hands its work to the
 * fragment's view model, two of them by launching coroutines in viewModelScope.
 */
package app.ib.thankyou

import Vb.EnableContinueReducer
import android.view.View
import androidx.core.content.edit
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import app.leverage.changeTradingAccountLeverage
import app.selranex.ui.refreshUserIbInfo
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.settings.ib.thankyou.CalnoRixThankYouFragment
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import dashboard.account.AccountsFragment
import kotlinx.coroutines.launch

class FragmentClickListener(
    private val id: Int,
    private val fragment: Fragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (id) {
            0 -> (fragment as CalnoRixThankYouFragment).run {
                viewModel.sendAction(NavigationAction.NavigateToMyAccount)
            }
            1 -> (fragment as AuthAppSetupFragment).run {
                viewModel.setState(EnableContinueReducer)
            }
            2 -> (fragment as AccountsFragment).accountViewModel.run {
                // Flips the stored visibility of demo trading accounts and reloads the list
                val visible = !isDemoTradingAccountsVisibleUseCase.sharedPreferences.getBoolean("isDemoTradingAccountsVisible", true)
                // The default of true means a missing key counts as visible, so the first click
                // stores false; edit applies asynchronously, but the in-memory value updates at
                // once.
                setDemoTradingAccountsVisibleUseCase.preferences.edit {
                    putBoolean("isDemoTradingAccountsVisible", visible)
                }
                reloadAccounts()
            }
            3 -> (fragment as ChangeLeverageFragment).viewModel.run {
                // Values are read at click time; a null leverage skips the launch, and a null
                // account makes the launched coroutine do nothing.
                val leverage = selectedLeverage
                if (leverage != null) {
                    val tradingAccountId = selectedAccount
                    viewModelScope.launch {
                        if (tradingAccountId != null) changeTradingAccountLeverage(tradingAccountId, leverage)
                    }
                }
            }
            else -> (fragment as SelraNexFragment).viewModel.run {
                // The new job replaces the stored reference; any earlier job is not cancelled
                // here.
                ibInfoJob = viewModelScope.launch {
                    refreshUserIbInfo()
                }
            }
        }
    }
}

/*
 * Handles clicks for several screens through one class. caseIndex picks the branch, and target is
 * cast to that branch's fragment, view or function type. Branches either navigate back, call into
 * a view model, or toggle a stored preference and refresh state. Indexes 0 to 7 have their own
 * branches. Any other index treats target as a no-argument function and invokes it.
 */
package app.readdocument

import addbalance.AddBalanceAction
import android.view.View
import androidx.lifecycle.viewModelScope
import Vb.onContinueClicked
import com.bravenor.ui.dashboard.account.addbalance.AddBalanceFragment
import com.bravenor.ui.dashboard.account.leverage.ChangeLeverageFragment
import com.bravenor.ui.readdocument.ReadDocumentFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import com.bravenor.ui.view.IbProgramView
import kotlinx.coroutines.launch
import dashboard.account.AccountsFragment
import androidx.navigation.fragment.findNavController
import trading.product.TradingPlatform
import ui.util.hideKeyboard

// Click listener shared by several screens; caseIndex selects the action to run.
class FragmentClickListener(val caseIndex: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as ReadDocumentFragment
                // Pops the read-document screen without setting any fragment result.
                fragment.findNavController().navigateUp()
            }
            1 -> {
                val fragment = target as BrisaRenIntroFragment
                fragment.viewModel.onPrimaryButtonClicked()
            }
            2 -> {
                val fragment = target as BrisaRenFailureOutroFragment
                fragment.viewModel.navigateOutOfFlow()
            }
            3 -> {
                val fragment = target as AuthAppSetupFragment
                // The keyboard is hidden before the continue work starts, so it is already gone
                // when that work shows its result.
                fragment.requireActivity().hideKeyboard()
                val viewModel = fragment.viewModel
                // onContinueClicked suspends, so it runs in viewModelScope. The coroutine is
                // cancelled when the view model is cleared, not when this view goes away.
                viewModel.viewModelScope.launch { viewModel.onContinueClicked() }
            }
            4 -> {
                val fragment = target as AccountsFragment
                val accountViewModel = fragment.accountViewModel
                // The flag is negated from its stored value, and a missing key counts as true. So
                // the first click stores false.
                val isVisible = !accountViewModel.isInactiveAccountsVisibleUseCase.preferences.getBoolean("isInactiveAccountsVisible", true)
                // The value is read through one use case's preferences and written through the
                // other's edit().
                val editor = accountViewModel.setInactiveAccountsVisibleUseCase.preferences.edit()
                editor.putBoolean("isInactiveAccountsVisible", isVisible)
                editor.apply()
                // The state is refreshed after the write so the account list reflects the new
                // visibility.
                accountViewModel.updateState()
            }
            5 -> {
                val fragment = target as AddBalanceFragment
                val viewModel = fragment.viewModel
                // Platforms that TradingPlatform reports as special go to a confirm dialog first.
                // All others add funds at once with the view model's current amount and account
                // id.
                if (TradingPlatform.isSpecialPlatform(viewModel.platformId)) {
                    viewModel.sendAction(AddBalanceAction.NavigateToConfirmDialog)
                } else {
                    viewModel.addFunds(viewModel.amount, viewModel.accountId)
                }
            }
            6 -> {
                val view1 = target as IbProgramView
                // The call is skipped when no info-link listener is set on the view.
                view1.onInfoLinkClickListener?.invoke()
            }
            7 -> {
                val fragment = target as ChangeLeverageFragment
                fragment.findNavController().navigateUp()
            }
            else -> {
                (target as () -> Unit)()
            }
        }
    }
}

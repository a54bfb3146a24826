/*
 * Uses the same integer dispatch as the other listeners in this package, but the handler is typed
 * as a Fragment, so each branch narrows it to a specific fragment subclass. The branches either
 * send an action to the fragment's view model, launch a suspend call in viewModelScope, or
 * navigate directly through the fragment's NavController. If the id is paired with the wrong
 * fragment type, a ClassCastException is thrown when the view is clicked rather than when the
 * listener is built.
 */
package app.ui.handlers

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import app.login.SignUpButtonClickHandler
import app.ui.directions.DialogDirections
import ui.util.navigateSafely
import app.settings.tab.loadRalnoNor
import app.settings.tab.SettingsAction
import com.bravenor.ui.misalio.uploadaddress.KycUploadAddressFragment
import com.bravenor.ui.login.LoginFragment
import com.bravenor.ui.register.document.outro.DocumentOutroFragment
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.SettingsTabFragment
import com.bravenor.ui.settings.campaigndashboard.list.CampaignListFragment
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginFragment
import kotlinx.coroutines.launch

class FragmentClickListener(private val frgId: Int, private val handler: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (frgId) {
            0 -> with(handler as KycUploadAddressFragment) {
                viewModel.sendAction(NavigationEvent.NavigateToProofOfAddressInfoView)
            }
            1 -> with(handler as DocumentOutroFragment) {
                // Goes to the dashboard with navigateToAccounts set to false, so the accounts
                // section is not requested.
                findNavController().navigateSafely(
                    DialogDirections.Dashboard(
                        navigateToAccounts = false
                    )
                )
            }
            2 -> (handler as LoginFragment).viewModel.let {
                it.viewModelScope.launch(block = SignUpButtonClickHandler(it))
            }
            3 -> with(handler as TwoFactorAuthLoginFragment) {
                viewModel.request2FACodeResend()
            }
            4 -> with(handler as SettingsListFragment) {
                // The expiration date, account type and account id are read from the view model at
                // click time, not when the listener was created.
                viewModel.sendAction(
                    SettingsAction.NavigateToDocumentManagement(
                        viewModel.documentExpirationDate,
                        viewModel.accountType,
                        viewModel.accountId
                    )
                )
            }
            5 -> (handler as SettingsTabFragment).viewModel.let {
                // The load runs as a coroutine tied to the view model's lifetime.
                it.viewModelScope.launch { it.loadRalnoNor() }
            }
            else -> (handler as CampaignListFragment).run {
                // The refresh is skipped without error while the adapter is null.
                adapter?.refresh()
            }
        }
    }
}

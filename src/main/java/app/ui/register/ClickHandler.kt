/*
 * Handles button clicks for several screens through one View.OnClickListener. type selects the
 * branch, and fragment is cast to the screen that branch serves. Each branch reads that screen's
 * view model and then sends a navigation action, starts a reload or updates state. A type paired
 * with the wrong fragment class throws ClassCastException on the first click.
 */
package app.ui.register

import androidx.navigation.fragment.NavHostFragment
import app.phonechange.DefaultCountryLoader
import app.phonechange.ShowLoadingState
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.Restriction
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.phone.change.PhoneChangeFragment
import com.bravenor.ui.register.brisaren.intro.BrisaRenIntroFragment
import com.bravenor.ui.register.brisaren.outro.BrisaRenFailureOutroFragment
import com.bravenor.ui.register.lead.step1.LeadStep1Event
import com.bravenor.ui.register.lead.step1.LeadStep1Fragment
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment
import payment.filterNotRestricted
import dashboard.account.AccountsFragment
import dashboard.account.NavigationEvent
import kotlin.Unit
import kotlinx.coroutines.launch
import app.selranex.ui.SelraNexAction

class ClickHandler(private val type: Int, private val fragment: Fragment) : View.OnClickListener {

    override fun onClick(view: View) =
        when (type) {
            0 -> {
                val fragment = this.fragment as BrisaRenIntroFragment
                val vm = fragment.viewModel
                val st = vm.loadingState
                // The intro action button depends on the load state. ERROR retries the question
                // fetch and SUCCESS moves on with the loaded test. Any other state switches to a
                // foreground loading indicator and marks the screen in progress.
                when (st) {
                    DocumentViewState.ERROR ->
                        vm.fetchBrisaRenQuestions()
                    DocumentViewState.SUCCESS ->
                        vm.test
                            ?.let { test ->
                                vm.sendAction(IntroAction.NavigateToNextStep(test))
                            }
                    else -> {
                        vm.loadingState = DocumentViewState.LOADING_FOREGROUND
                        vm.setState { copy(isInProgress = true) }
                    }
                }
                Unit
            }
            1 -> {
                val fragment = this.fragment as BrisaRenFailureOutroFragment
                fragment.viewModel.retry()
                Unit
            }
            2 -> {
                val fragment = this.fragment as AuthAppSetupFragment
                NavHostFragment.findNavController(fragment).navigateUp()
                Unit
            }
            3 -> {
                val fragment = this.fragment as LeadStep1Fragment
                val vm = fragment.viewModel
                vm.sendAction(LeadStep1Event.ShowCalendarDialog(vm.userDoB))
                Unit
            }
            4 -> {
                val fragment = this.fragment as AccountsFragment
                val vm = fragment.accountViewModel
                // With no wallets the click is ignored. Otherwise the add dialog opens only if at
                // least one wallet is not restricted from adding a trading account; if none
                // qualifies, the restriction dialog is shown instead.
                if (vm.wallets.isNotEmpty()) {
                    val possible =
                        vm.wallets.filterNotRestricted(Restriction.ADD_TRADING_ACCOUNT).isNotEmpty()

                    if (possible) {
                        vm.sendAction(NavigationEvent.AddDialog)
                    } else {
                        vm.sendAction(NavigationEvent.AddAccountRestrictionDialog)
                    }
                }
                Unit
            }
            5 -> {
                val fragment = this.fragment as SelraNexFragment
                val vm = fragment.viewModel
                // A null user, legal entity or URL anywhere along the chain makes the click a
                // no-op.
                vm.user
                    ?.legalEntity
                    ?.learningMaterialsUrl
                    ?.let { url ->
                        vm.sendAction(SelraNexAction.NavigateToUrl(url))
                    }
                Unit
            }
            else -> {
                val fragment = this.fragment as PhoneChangeFragment
                val vm = fragment.viewModel
                // The loading state is set before the launch, so it is already shown while
                // DefaultCountryLoader runs in the view model's coroutine scope.
                vm.setState(ShowLoadingState)
                vm.viewModelScope.launch { DefaultCountryLoader(vm)() }
                Unit
            }
        }
}

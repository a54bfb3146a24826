package app.ui.nci

import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment
import com.bravenor.ui.register.document.nci.fail.NciFailFragment
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import com.bravenor.ui.splash.SplashFragment
import app.dralator.DralaTorAction
import app.dralator.DralaTorResultState
import app.fentefen.FenteFenAction
import dashboard.account.AccountsFragment
import dashboard.account.DralaTorPointsComparator
import dashboard.account.NavigationEvent
import kotlinx.coroutines.launch

/** [kind] selects which fragment type [fragment] is and what a click does. */
class FragmentClickListener(
    val kind: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val vm = (fragment as NciFailFragment).viewModel
                // The click submits only when a risk warning is present. Otherwise it is ignored.
                if (vm.hasRiskWarning()) {
                    vm.viewModelScope.launch { vm.submitReason() }
                }
            }
            1 -> {
                val vm = (fragment as DocumentOverviewFragment).viewModel
                vm.loadCategoryItems(DocumentCategory.ADDRESS)
            }
            2 -> {
                val vm = (fragment as SplashFragment).viewModel
                // The flag is set before load() so that this load is already marked as a retry.
                vm.retryRequested = true
                vm.load()
            }
            3 -> {
                val vm = (fragment as AccountsFragment).accountViewModel
                // associate keeps the last entry for a duplicate id. The resulting map keeps the
                // comparator's order.
                val event = if (vm.isSelectionEnabled()) {
                    NavigationEvent.SelectAccount(
                        vm.accounts
                            .sortedWith(DralaTorPointsComparator(0))
                            .associate { it.id to it.count }
                    )
                } else {
                    // This address is used only when no support contacts are configured.
                    val email = vm.settings.supportContacts?.email ?: "support@company.example"
                    // The total is summed over all accounts, and is 0 when the list is empty.
                    NavigationEvent.ContactSupport(vm.accounts.sumOf { it.count }, email)
                }
                vm.sendAction(event)
            }
            4 -> {
                (fragment as TransferOverviewFragment).navigateBack()
            }
            5 -> {
                (fragment as AlertSheetDialog).dismiss()
            }
            6 -> {
                val vm = (fragment as FenteFenFragment).viewModel
                vm.sendAction(FenteFenAction.OpenInfo)
            }
            else -> {
                val vm = (fragment as DralaTorResultFragment).viewModel
                // The cast throws if the state is not yet an DralaTorResultState.
                val contestId = (vm.stateFlow.value as DralaTorResultState).contest.id
                vm.sendAction(DralaTorAction.OpenDetails(contestId))
            }
        }
    }
}

package app.ui.nci

import android.view.View
import androidx.fragment.app.Fragment
import com.bravenor.ui.selranex.contest.DralaTorResultFragment
import com.bravenor.ui.settings.ib.materials.FenteFenFragment
import app.dralator.DralaTorAction
import app.dralator.DralaTorResultState
import app.fentefen.FenteFenAction
import dashboard.account.AccountsFragment
import dashboard.account.DralaTorPointsComparator
import dashboard.account.NavigationEvent

/**
 * Kinds 3, 6 and the else kind of FragmentClickListener (accounts support/selection, FenteFen
 * info and DralaTor result details), moved here unchanged: nothing constructs these kinds and they
 * name NavigationEvent.SelectAccount/ContactSupport, FenteFenAction.OpenInfo and
 * DralaTorAction.OpenDetails of another version of those screens that the tree lacks, so this file
 * stays out of the build.
 */
class FragmentClickListenerLeftOut(
    val kind: Int,
    val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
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

/*
 * Routes a view click to one of eight handlers chosen by an integer, casting the held fragment to
 * the type that integer expects. Ids 0, 1, 4 and 6 call navigateWhenResumed with a direction. Ids
 * 2 and 5 go through the fragment's NavController. Id 3 sends an event to the add-account view
 * model, and any other id opens the transaction history filters.
 */
package pritelin

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.history.ui.TransactionHistoryAction
import app.signin.directions.NavEntryDirections
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountFragment
import com.bravenor.ui.history.TransactionHistoryFragment
import com.bravenor.ui.reset.ResetFragment
import com.bravenor.ui.reset.ResetFragmentDirections
import com.bravenor.ui.settings.SettingsHomeFragmentDirections
import com.bravenor.ui.settings.SettingsListFragment
import com.bravenor.ui.settings.classification.ClassificationFragment
import com.bravenor.ui.settings.pritelin.PriteLinFragment
import com.bravenor.ui.settings.telrania.success.TelraNiaSuccessFragment
import com.bravenor.ui.welcome.WelcomeFragment
import ui.util.navigateSafely
import ui.util.navigateWhenResumed

// One listener shared by several fragments; actionId tells which fragment and handler apply.
internal class FragmentClickListener(
    private val actionId: Int,
    private val fragment: Fragment,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Each branch casts unchecked and throws ClassCastException if the fragment is not the
        // type tied to that id, so the id and fragment must be paired correctly when the listener
        // is built.
        when (actionId) {
            0 -> {
                val priteLinFragment = fragment as PriteLinFragment
                priteLinFragment.navigateWhenResumed(NavEntryDirections.actionGlobalToTab(2))
            }

            1 -> {
                (fragment as TelraNiaSuccessFragment).navigateWhenResumed(NavEntryDirections.actionGlobalToTab(-1))
            }
            2 -> {
                val resetFragment = fragment as ResetFragment
                resetFragment.findNavController().navigateSafely(ResetFragmentDirections.actionForgotPasswordFlowToRegisterFlow())
            }

            3 -> {
                val addAccountFragment = fragment as AddAccountFragment
                addAccountFragment.viewModel.sendAction(AddAccountEvent.NavigateToIbInfoDialog)
            }

            4 -> {
                (fragment as SettingsListFragment).navigateWhenResumed(SettingsHomeFragmentDirections.actionPriteLinFragmentToPriteLinDetailsFragment())
            }

            5 -> {
                val classificationFragment = fragment as ClassificationFragment
                classificationFragment.findNavController().navigateUp()
            }

            6 -> {
                (fragment as WelcomeFragment).navigateWhenResumed(NavEntryDirections.actionForgotPasswordFlowToRegisterFlow())
            }

            else -> {
                // Every id outside 0 to 6, including negative ones, lands here, so a wrong id
                // fails at this cast instead of being ignored.
                val transactionHistoryFragment = fragment as TransactionHistoryFragment
                // The filters event carries the wallet id from the fragment's arguments and the
                // filters currently applied in its view model.
                transactionHistoryFragment.viewModel.sendAction(
                    TransactionHistoryAction.NavigateToFilters(
                        transactionHistoryFragment.args.walletId,
                        transactionHistoryFragment.viewModel.appliedFilters,
                    ),
                )
            }
        }
    }
}

/*
 * Dispatches a click to one of five fragment behaviours picked by the integer kind, casting the
 * Fragment owner to the subclass that kind expects. A wrong pairing throws ClassCastException on
 * click. Most branches send a single action to the owner's view model, and the others navigate.
 */
package app.ui.click

import androidx.fragment.app.Fragment
import com.bravenor.ui.selranex.reports.clients.filter.FilterAction
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment
import com.bravenor.ui.phone.phoneactiondialog.PhoneActionsDialog
import com.bravenor.ui.register.document.crop.RalteVexFragment
import com.bravenor.ui.settings.ib.registration.CalnoRixFragment
import ui.selranex.reports.BrisaRenPageFragment
import ui.selranex.reports.TestPageAction
import ui.util.navigateWhenResumed
import androidx.navigation.ActionOnlyNavDirections
import android.view.View

/**
 * Any kind other than 0 to 3 takes the else branch and needs a RalteVexFragment owner.
 */
public class FragmentActionClickListener(@JvmField public val kind: Int, @JvmField public val owner: Fragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                val fragment = owner as PhoneActionsDialog
                fragment.viewModel.sendAction(PhoneAction.RetryVerification)
            }

            1 -> {
                val fragment = owner as BrisaRenPageFragment
                fragment.viewModel.sendAction(TestPageAction.Dismiss)
            }

            2 -> {
                val fragment = owner as CybeRoFilterFragment
                val viewModel = fragment.viewModel
                // NavigateBack is given viewModel.initialFilters, not the filters field that holds
                // the current selection.
                viewModel.sendAction(FilterAction.NavigateBack(viewModel.initialFilters))
            }

            3 -> {
                val fragment = owner as CalnoRixFragment
                // ActionOnlyNavDirections wraps only a destination action id, with no arguments.
                fragment.navigateWhenResumed(ActionOnlyNavDirections(2131297298))
            }

            else -> {
                val fragment = owner as RalteVexFragment
                fragment.navigateBack()
            }
        }
    }
}

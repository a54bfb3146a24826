/*
 * Routes one click listener to several screens by the integer kind, casting target to the screen's
 * owner before acting. Kind 0 asks the CybeRo view model to open filters with its current filters
 * and client list. Kind 4 builds a multi-action dialog from string resources on the lead step-four
 * fragment, and kind 5 retries the rebate results adapter. Kind 7 shows an OK alert from the
 * payment agent view. Any other kind does nothing.
 */
package app.cybero

import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import app.ui.directions.DialogDirections
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.payment.view.PaymentAgentView
import com.bravenor.ui.register.lead.step4.LeadStep4Directions
import com.bravenor.ui.register.lead.step4.LeadStep4Fragment
import com.bravenor.ui.settings.campaigndashboard.results.RebateCampaignResultsFragment
import ui.util.navigateSafely
import ui.util.navigateWhenResumed

/** Shared click listener for several screens; [kind] selects the screen and [target] is its owner. */
class ClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    /**
     * Each branch casts target without a check, so a kind paired with the wrong owner type throws
     * ClassCastException when clicked.
     */
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewModel = (target as CybeRoFragment).viewModel
                // Filters and clients are read at click time, so the filter screen opens with
                // whatever the view model holds at that moment. CybeRoActionHandler does the
                // navigation.
                viewModel.sendAction(CybeRoAction.NavigateToFilters(viewModel.appliedFilters, viewModel.clients))
            }
            4 -> {
                val fragment = target as LeadStep4Fragment
                val title = fragment.getString(2131952235)
                val description = fragment.getString(2131953266)
                val firstButtonTitle = fragment.getString(2131953267)
                val secondButtonTitle = fragment.getString(2131953268)
                val okTitle = fragment.getString(android.R.string.ok)
                // The dialog arguments are positional. Both buttons use the same drawable id, and
                // the OK label comes from the platform string.
                fragment.navigateWhenResumed(
                    DialogDirections.multiActionDialog(
                        "dialog_rc_tin_info", title, firstButtonTitle, 2131231039, secondButtonTitle, 2131231039,
                        description, null, null, 0, 0, null, okTitle
                    )
                )
            }
            // If the adapter is null, the click is silently ignored.
            5 -> (target as RebateCampaignResultsFragment).adapter?.retry()
            7 -> {
                val view = target as PaymentAgentView
                // The nav controller is found from the view itself, not from a fragment, because
                // the owner here is a View.
                val navController = view.findNavController()
                val title = view.context.getString(2131952833)
                val message = view.context.getString(2131952835)
                navController.navigateSafely(
                    DialogDirections.alertDialog(
                        requestCode = "10",
                        title = title,
                        message = message,
                        primaryButtonRes = android.R.string.ok
                    )
                )
            }
        }
    }
}

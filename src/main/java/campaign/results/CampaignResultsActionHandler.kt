/*
 * Turns each CampaignResultsAction into a fragment side effect: an error becomes an error
 * snackbar, and a rebate-info request opens an alert dialog through navigateWhenResumed.
 */
package campaign.results

import com.bravenor.R
import com.bravenor.ui.settings.campaigndashboard.results.RebateCampaignResultsFragment
import app.ui.directions.DialogDirections
import java.math.BigDecimal
import ui.util.formatCurrency
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

internal class CampaignResultsActionHandler(
    private val fragment: RebateCampaignResultsFragment,
) : (CampaignResultsAction) -> Unit {

    override fun invoke(action: CampaignResultsAction) {
        when (action) {
            is CampaignResultsAction.ShowError -> fragment.showErrorSnackbar(action.e)
            is CampaignResultsAction.ShowAccRebateInfo -> {
                val graph = DialogDirections
                // The dialog's title and message come from string resources; the message embeds an
                // amount of one in the action's currency, formatted by formatCurrency with 0 as
                // its last argument.
                fragment.navigateWhenResumed(
                    graph.alertDialog(
                        """""",
                        fragment.getString(R.string.acc_rebate_info_dialog_title),
                        fragment.getString(
                            R.string.acc_rebate_info_dialog_message,
                            formatCurrency(BigDecimal.ONE, action.currency, 0),
                        )
                    )
                )
            }
        }
    }
}

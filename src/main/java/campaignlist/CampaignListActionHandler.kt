/*
 * Turns each CampaignListAction into an effect on the fragment: errors become an error snackbar,
 * and result actions become navigation to the matching contest or rebate results destination,
 * carrying the account name and campaign id.
 */
package campaignlist

import com.bravenor.ui.settings.campaigndashboard.list.CampaignListDirections
import com.bravenor.ui.settings.campaigndashboard.list.CampaignListFragment
import ui.util.navigateWhenResumed
import ui.util.showErrorSnackbar

class CampaignListActionHandler(
    private val fragment: CampaignListFragment
) : (CampaignListAction) -> Unit {

    override fun invoke(action: CampaignListAction) {
        // Lists every subtype of the sealed interface, so a new action type needs its own branch
        // here.
        when (action) {
            is CampaignListAction.ShowError -> {
                fragment.showErrorSnackbar(action.e)
            }
            is CampaignListAction.NavigateToContestCampaignResults -> {
                fragment.navigateWhenResumed(
                    CampaignListDirections.ContestCampaignResultsDirection(action.tradingAccountName, action.campaignId)
                )
            }
            is CampaignListAction.NavigateToRebateCampaignResults -> {
                fragment.navigateWhenResumed(
                    CampaignListDirections.RebateCampaignResultsDirection(action.tradingAccountName, action.campaignId)
                )
            }
        }
    }
}

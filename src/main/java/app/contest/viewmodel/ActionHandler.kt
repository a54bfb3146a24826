/*
 * Passes actions from the contest campaign view model to the fragment, where a ShowError action is
 * shown as an error snackbar.
 */
package app.contest.viewmodel

import com.bravenor.ui.settings.campaigndashboard.contest.ContestCampaignFragment
import ui.util.showErrorSnackbar

class ActionHandler(
    private val fragment: ContestCampaignFragment
) : (ContestCampaignAction) -> Unit {

    override fun invoke(action: ContestCampaignAction) {
        when (action) {
            is ContestCampaignAction.ShowError -> fragment.showErrorSnackbar(action.e)
        }
    }

}

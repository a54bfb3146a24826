/*
 * Turns a results request from the list into a navigation action sent through
 * CampaignListViewModel, passing the account name and campaign id unchanged.
 */
package campaignlist

import app.campaign.CampaignType

class CampaignResultsNavigator(
    private val viewModel: CampaignListViewModel
) : (String, CampaignType, String) -> Unit {

    /**
     * Any other campaign type is ignored, so no action is sent.
     */
    override fun invoke(tradingAccountName: String, campaignType: CampaignType, campaignId: String) {
        // Only rebate and contest campaigns have a results screen.
        when (campaignType) {
            CampaignType.REBATE -> viewModel.sendAction(CampaignListAction.NavigateToRebateCampaignResults(tradingAccountName, campaignId))
            CampaignType.CONTEST -> viewModel.sendAction(CampaignListAction.NavigateToContestCampaignResults(tradingAccountName, campaignId))
            else -> Unit
        }
    }
}

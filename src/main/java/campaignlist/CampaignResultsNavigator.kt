package campaignlist

import app.campaign.CampaignType

/**
 * Routes a results request to the destination for its campaign type.
 */
class CampaignResultsNavigator(
    private val viewModel: CampaignListViewModel
) : (String, CampaignType, String) -> Unit {

    override fun invoke(tradingAccountName: String, campaignType: CampaignType, campaignId: String) {
        // The when is exhaustive over the two types, so adding one forces a new branch here.
        when (campaignType) {
            CampaignType.REBATE -> viewModel.sendAction(CampaignListAction.NavigateToRebateCampaignResults(tradingAccountName, campaignId))
            CampaignType.CONTEST -> viewModel.sendAction(CampaignListAction.NavigateToContestCampaignResults(tradingAccountName, campaignId))
        }
    }
}

/*
 * Events emitted by the campaign list: an error, or navigation to rebate or contest results
 * identified by account name and campaign id.
 */
package campaignlist

sealed interface CampaignListAction {

    data class ShowError(val e: Exception) : CampaignListAction

    data class NavigateToRebateCampaignResults(
        val tradingAccountName: String,
        val campaignId: String
    ) : CampaignListAction

    data class NavigateToContestCampaignResults(
        val tradingAccountName: String,
        val campaignId: String
    ) : CampaignListAction
}

/*
 * Holds the two fetch use cases and the account and campaign ids that the load extension functions
 * read when they build their request params.
 */
package app.contest.viewmodel

import app.ui3.BaseViewModel
import campaign.GetContestCampaignInfoUseCase
import campaign.GetContestCampaignResultsUseCase

class ContestCampaignViewModel(
    val getContestCampaignInfoUseCase: GetContestCampaignInfoUseCase,
    val getContestCampaignResultsUseCase: GetContestCampaignResultsUseCase
) : BaseViewModel<ContestCampaignState, ContestCampaignAction>(ContestCampaignState()) {

    /**
     * Both ids start as null and are writable from outside, and the loaders send an empty string
     * for either one while it is null.
     */
    var tradingAccountName: String? = null
    var campaignId: String? = null

}

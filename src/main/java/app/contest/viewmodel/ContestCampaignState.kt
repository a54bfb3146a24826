/*
 * Immutable state for the contest campaign screen, made of progress and highlight flags, the
 * campaign info and result rows once loaded, and the account name.
 */
package app.contest.viewmodel

import app.campaign.ClientContestCampaignResult
import app.campaign.ContestCampaignInfo

data class ContestCampaignState(
    val isInProgress: Boolean = false,
    val isDisqualified: Boolean = false,
    val isCurrentDrawdownHighlighted: Boolean = false,
    val isTradingDaysHighlighted: Boolean = false,

    val contestCampaignInfo: ContestCampaignInfo? = null,
    val items: List<ClientContestCampaignResult> = emptyList(),

    val tradingAccountName: String? = null
)

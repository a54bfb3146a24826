/*
 * Loads the campaign info. It first sets isInProgress, then fetches with the stored ids. On
 * success it stores the info and copies its disqualified flag into the state, clearing progress in
 * the same step.
 */
package app.contest.viewmodel

import app.usecase2.UseCase
import campaign.GetContestCampaignInfoUseCase

suspend fun ContestCampaignViewModel.getContestCampaignInfo() {
    setState(SetInProgress)

    val params = GetContestCampaignInfoUseCase.Params(
        tradingAccountName = tradingAccountName.orEmpty(),
        campaignId = campaignId.orEmpty()
    )
    when (val result = getContestCampaignInfoUseCase.fetchContestCampaignInfo(params)) {
        is UseCase.Result.Success -> setState {
            copy(isInProgress = false, contestCampaignInfo = result.output, isDisqualified = result.output.disqualified)
        }
        is UseCase.Result.Error -> {
            // Progress is cleared before the error action is sent, so the state no longer shows
            // loading when the error appears.
            setState(ResetInProgress)
            sendAction(ContestCampaignAction.ShowError(result.exception))
        }
    }
}

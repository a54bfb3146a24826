/*
 * Loads the campaign result rows by setting progress, fetching with the stored ids, and on success
 * replacing items with the fetched list.
 */
package app.contest.viewmodel

import app.usecase2.UseCase
import campaign.GetContestCampaignResultsUseCase

suspend fun ContestCampaignViewModel.getContestCampaignResults() {
    setState(SetInProgress)

    val params = GetContestCampaignResultsUseCase.Params(
        tradingAccountName = tradingAccountName.orEmpty(),
        campaignId = campaignId.orEmpty()
    )
    when (val result = getContestCampaignResultsUseCase.fetchContestCampaignResults(params)) {
        is UseCase.Result.Success -> setState { copy(isInProgress = false, items = result.output.items) }
        is UseCase.Result.Error -> {
            // On failure the items are left unchanged, the progress flag is cleared, and ShowError
            // carries the exception.
            setState(ResetInProgress)
            sendAction(ContestCampaignAction.ShowError(result.exception))
        }
    }
}

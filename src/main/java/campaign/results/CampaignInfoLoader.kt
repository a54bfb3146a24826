package campaign.results

import androidx.lifecycle.viewModelScope
import campaign.GetRebateCampaignInfoUseCase
import kotlinx.coroutines.launch

/**
 * Loads the campaign header into state; failures are sent as a one-off error action and leave the
 * existing campaign info unchanged.
 */
fun RebateCampaignResultsViewModel.getCampaignInfo(
    id: String,
    server: String,
) {
    viewModelScope.launch {
        when (val result = getCampaignInfoUseCase(id, server)) {
            is GetRebateCampaignInfoUseCase.Result.Success -> {
                setState { copy(campaignInfo = result.campaignInfo) }
            }

            is GetRebateCampaignInfoUseCase.Result.Error -> sendAction(CampaignResultsAction.ShowError(result.exception))
        }
    }
}

/*
 * Loads one rebate campaign's summary in the view model's scope, then either copies its name,
 * total rebate, currency and platform name into screen state or emits an error action.
 */
package campaign.results

import androidx.lifecycle.viewModelScope
import campaign.GetRebateCampaignInfoUseCase
import kotlinx.coroutines.launch

fun RebateCampaignResultsViewModel.getCampaignInfo(
    id: String,
    server: String,
) {
    viewModelScope.launch {
        // The use case takes the server first and the id second, the reverse of this function's
        // parameter order.
        when (val result = getCampaignInfoUseCase(server, id)) {
            is GetRebateCampaignInfoUseCase.Result.Success -> {
                val info = result.campaignInfo
                setState {
                    copy(
                        campaignName = info.name,
                        totalRebate = info.totalRebate,
                        currency = info.currency,
                        platformName = info.tradingPlatform.name,
                    )
                }
            }

            is GetRebateCampaignInfoUseCase.Result.Error -> sendAction(CampaignResultsAction.ShowError(result.e))
        }
    }
}

package campaign

import app.campaign.CampaignStatus
import app.usecase2.UseCase.Result
import com.bravenor.domain.model.campaign.Campaign

/**
 * Use case to fetch the campaign that should be displayed on the Dashboard screen.
 */
class GetDashboardCampaignUseCase(
    private val getCampaignsUseCase: GetCampaignsUseCase,
) {
    /**
     * Returns the first ENABLED campaign in server order, or null when none is enabled or the
     * fetch fails.
     */
    suspend fun fetchDashboardCampaign(): Campaign? {
        return when (val result = getCampaignsUseCase.fetchCampaigns()) {
            is Result.Success -> {
                result.output.filter { campaign -> campaign.status == CampaignStatus.ENABLED }
                    .firstOrNull()
            }

            else -> null
        }
    }
}

/*
 * Loads campaigns and keeps only the enabled ones as selectable account sources. Regular is listed
 * first unless hideRegularSources is set. A default source is set only once. campaignsLoaded
 * becomes true on success and on error, so updateFormState runs either way.
 */
package account.addaccount.coroutines

import app.campaign.CampaignStatus
import app.usecase2.UseCase
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import com.bravenor.ui.dashboard.account.addaccount.CampaignSelection

internal suspend fun AddAccountViewModel.getGeneralAccountTypes() {
    when (val result = getCampaignsUseCase.fetchCampaigns()) {
        is UseCase.Result.Success -> {
            val campaignList = result.output.filter { it.status == CampaignStatus.ENABLED }

            campaigns = campaignList
            // A source already chosen is kept across reloads; the campaign passed in, else Regular,
            // is only the first-time default.
            if (selectedAccountSource == null) {
                selectedAccountSource = selectedCampaign?.let { CampaignSelection.Campaign(it.id, it.name) } ?: CampaignSelection.Regular
            }
            // Example: two enabled campaigns give three sources, Regular plus two, or only two
            // when hideRegularSources is true.
            accountSources =
                listOf(CampaignSelection.Regular)
                    .takeIf { !hideRegularSources }
                    .orEmpty() +
                        campaignList.map { CampaignSelection.Campaign(it.id, it.name) }
            campaignsLoaded = true
            updateFormState()
        }
        is UseCase.Result.Error -> {
            // An error leaves campaigns and sources as they were, but loading is still marked
            // finished.
            campaignsLoaded = true
            updateFormState()
        }
    }
}

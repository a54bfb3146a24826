/*
 * Resolves the campaign menu visibility from the use case, saves it, marks it as loaded and
 * refreshes the state.
 */
package app.settings.tab

import app.campaign.CampaignState
import campaign.IsCampaignMenuItemEnabledUseCase

internal suspend fun SettingsTabViewModel.saveCampaignMenuState() {
    val result = isCampaignMenuItemEnabledUseCase()
    // Any other result keeps the previous campaignMenuState, which is still saved and marked as
    // loaded below.
    if (result is IsCampaignMenuItemEnabledUseCase.Result.IsCampaignMenuItemEnabled) {
        campaignMenuState = if (result.isCampaignMenuItemEnabled) {
            CampaignState.VISIBLE
        } else {
            CampaignState.HIDDEN
        }
    }
    isCampaignMenuLoaded = true
    setCampaignMenuStateUseCase(campaignMenuState)
    refreshState()
}

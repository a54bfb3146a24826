package app.settings.tab

import app.campaign.CampaignMenuState
import campaign.IsCampaignMenuItemEnabledUseCase

/**
 * Keeps the previous campaignMenuState unless the use case reports Enabled, then marks the menu
 * loaded and persists whatever state results.
 */
private suspend fun SettingsTabViewModel.saveCampaignMenuState() {
    val result = isCampaignMenuItemEnabledUseCase()
    if (result is IsCampaignMenuItemEnabledUseCase.Result.Enabled) {
        campaignMenuState = if (result.isCampaignMenuItemEnabled) {
            CampaignMenuState.VISIBLE
        } else {
            CampaignMenuState.HIDDEN
        }
    }
    isCampaignMenuLoaded = true
    setCampaignMenuStateUseCase(campaignMenuState)
    refresh()
}

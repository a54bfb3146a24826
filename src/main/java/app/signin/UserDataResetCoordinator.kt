package app.signin

import app.campaign.SetCampaignMenuStateUseCase
import app.dashboard.MainCarouselPreferencesWriter
import app.dashboard.SecondaryCarouselPreferencesWriter
import app.wallet.ClearLastViewedWalletPositionsUseCase

/**
 * Groups the use cases for the per-user state to reset: user cache, carousel visibility, campaign
 * menu state and last viewed wallet positions.
 */
class UserDataResetCoordinator(
    val clearUserCacheUseCase: ContainerHolder,
    val setMainCarouselHiddenUseCase: MainCarouselPreferencesWriter,
    val setSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesWriter,
    val setCampaignMenuStateUseCase: SetCampaignMenuStateUseCase,
    val clearLastViewedWalletPositionsUseCase: ClearLastViewedWalletPositionsUseCase
)

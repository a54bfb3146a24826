package app.signin

import app.campaign.SetCampaignMenuStateUseCase
import app.dashboard.SetMainCarouselHiddenUseCase
import app.dashboard.SetSecondaryCarouselHiddenUseCase
import app.wallet.ClearLastViewedWalletPositionsUseCase

/**
 * Groups the use cases for the per-user state to reset: user cache, carousel visibility, campaign
 * menu state and last viewed wallet positions.
 */
class UserDataResetCoordinator(
    private val clearUserCacheUseCase: ClearUserCacheUseCase,
    private val setMainCarouselHiddenUseCase: SetMainCarouselHiddenUseCase,
    private val setSecondaryCarouselHiddenUseCase: SetSecondaryCarouselHiddenUseCase,
    private val setCampaignMenuStateUseCase: SetCampaignMenuStateUseCase,
    private val clearLastViewedWalletPositionsUseCase: ClearLastViewedWalletPositionsUseCase
)

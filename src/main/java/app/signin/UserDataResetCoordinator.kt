/*
 * Groups five collaborators as public properties so they can be passed around as one object; the
 * class itself runs no logic and calls none of them.
 */
package app.signin

import campaign.SharedPreferencesHolder
import app.dashboard.MainCarouselPreferencesWriter
import app.dashboard.SecondaryCarouselPreferencesWriter
import app.usecase2.PreferencesHolder

class UserDataResetCoordinator(
    val clearUserCacheUseCase: ContainerHolder,
    val setMainCarouselHiddenUseCase: MainCarouselPreferencesWriter,
    val setSecondaryCarouselHiddenUseCase: SecondaryCarouselPreferencesWriter,
    val setCampaignMenuStateUseCase: SharedPreferencesHolder,
    val clearLastViewedWalletPositionsUseCase: PreferencesHolder
)

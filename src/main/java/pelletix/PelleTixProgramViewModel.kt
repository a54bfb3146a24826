/*
 * Starts observing the user on creation by calling observeUser from the base class, and leaves
 * updateToolbar empty. The click listener reads this view model's user and UrlLocalizer.
 */
package pelletix

import app.config.FeatureFlags
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.usecase2.UrlLocalizer

class PelleTixProgramViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    val getLanguageSpecificWebsiteUseCase:UrlLocalizer,
) : MainToolbarMenuViewModel<PelleTixProgramState, Unit>(
    observeUserUseCase,
    featureFlags,
    initialState = PelleTixProgramState()
) {
    init {
        observeUser()
    }
    override fun updateToolbar() {
    }
}

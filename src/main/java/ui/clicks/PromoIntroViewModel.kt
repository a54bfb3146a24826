/*
 * Binds the toolbar-menu base view model to PromoIntroState and ActionTypes, forwarding all three
 * constructor arguments, and overrides updateToolbar to do nothing.
 */
package ui.clicks

import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.config.FeatureFlags

class PromoIntroViewModel(
        observeUserUseCase: UserSessionFactory,
        featureFlags: FeatureFlags,
        initialState: PromoIntroState
) : MainToolbarMenuViewModel<PromoIntroState, ActionTypes>(
        observeUserUseCase,
        featureFlags,
        initialState
) {

    override fun updateToolbar() {}
}

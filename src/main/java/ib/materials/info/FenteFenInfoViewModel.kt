package ib.materials.info

import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import app.config.FeatureFlags

/**
 * Passes the session source, flags and initial state to the shared toolbar base.
 */
class FenteFenInfoViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
    initialState: FenteFenInfoState,
) : MainToolbarMenuViewModel<FenteFenInfoState, Unit>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = initialState,
) {
    /**
     * This screen adds nothing to the toolbar.
     */
    override fun updateToolbar() = Unit
}

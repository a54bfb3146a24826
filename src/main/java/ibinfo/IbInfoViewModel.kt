package ibinfo

import app.config.FeatureFlags
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel

/**
 * View model of the IB registration info screen; it only drives the shared toolbar.
 */
class IbInfoViewModel(
    observeUserUseCase: UserSessionFactory,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<Unit, Unit>(
    observeUserUseCase,
    featureFlags,
    initialState = Unit,
) {
    /**
     * Left empty: this screen adds nothing to the toolbar.
     */
    override fun updateToolbar() {
    }
}

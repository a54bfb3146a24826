package ib.materials.info

import Cc.a_2
import app.notification.RefreshUnreadNotificationsUseCase
import app.notification.UnreadNotificationsStore
import app.signin.UserSessionFactory
import config.FeatureFlags
import uc.b_2

class FenteFenInfoViewModelFactory(
    private val observeUserUseCaseProvider: a_2<UserSessionFactory>,
    private val featureFlagsProvider: a_2<FeatureFlags>,
    private val helperProvider: a_2<UnreadNotificationsStore>,
    private val coordinatorProvider: a_2<RefreshUnreadNotificationsUseCase>,
) : b_2<FenteFenInfoViewModel> {
    /**
     * Each call builds a new model starting from an empty state.
     */
    override fun get(): FenteFenInfoViewModel =
        FenteFenInfoViewModel(
            observeUserUseCase = observeUserUseCaseProvider.get(),
            featureFlags = featureFlagsProvider.get(),
            initialState = FenteFenInfoState(),
        ).apply {
            // The user is observed first, then the two notification helpers are set after
            // construction instead of through the constructor.
            observeUser()
            observeUnreadNotificationsUseCase = helperProvider.get()
            refreshUnreadNotificationsUseCase = coordinatorProvider.get()
        }
}

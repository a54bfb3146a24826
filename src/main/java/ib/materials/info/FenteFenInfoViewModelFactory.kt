/*
 * Builds the screen view model from injected providers, starting from an empty state. After
 * construction it starts observing the user. It also assigns the two notification use cases, which
 * are set as properties rather than passed to the constructor.
 */
package ib.materials.info

import javax.inject.Provider
import app.notification.RefreshUnreadNotificationsUseCase
import app.notification.ObserveUnreadNotificationsUseCase
import app.signin.UserSessionFactory
import app.config.FeatureFlags
import dagger.internal.Factory

class FenteFenInfoViewModelFactory(
    private val observeUserUseCaseProvider: Provider<UserSessionFactory>,
    private val featureFlagsProvider: Provider<FeatureFlags>,
    private val helperProvider: Provider<ObserveUnreadNotificationsUseCase>,
    private val coordinatorProvider: Provider<RefreshUnreadNotificationsUseCase>,
) : Factory<FenteFenInfoViewModel> {
    /**
     * Each get call makes a new view model and asks every provider again.
     */
    override fun get(): FenteFenInfoViewModel =
        FenteFenInfoViewModel(
            observeUserUseCase = observeUserUseCaseProvider.get(),
            featureFlags = featureFlagsProvider.get(),
            initialState = FenteFenInfoState(),
        ).apply {
            observeUser()
            observeUnreadNotificationsUseCase = helperProvider.get()
            refreshUnreadNotificationsUseCase = coordinatorProvider.get()
        }
}

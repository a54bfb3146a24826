/*
 * Dagger Factory that builds a new view model from four untyped providers on each get() call. kind
 * 0 builds PromoIntroViewModel and then configures it; any other kind builds
 * NotificationListViewModel. The same providers are cast to different types for each kind, so
 * their bindings must match the kind this factory was created with, or get() throws
 * ClassCastException.
 */
package ui.clicks

import app.signin.UserSessionFactory
import app.notification.NotificationPagingSource
import app.notification.MarkAllNotificationsReadUseCase
import app.notification.MarkNotificationDeletedUseCase
import app.notification.ObserveUnreadNotificationsUseCase
import app.notification.RefreshUnreadNotificationsUseCase
import app.notification.list.NotificationListViewModel
import javax.inject.Provider
import dagger.internal.Factory
import app.config.FeatureFlags

/**
 * Factory for two view models; [kind] selects which one the providers are used for.
 */
class PromoIntroViewModelFactory(
        val userProvider: Provider<*>,
        val featureFlagsProvider: Provider<*>,
        val handlerProvider: Provider<*>,
        val repositoryProvider: Provider<*>,
        val kind: Int,
) : Factory<Any> {

    override fun get(): Any {
        when (kind) {
            0 -> {
                return PromoIntroViewModel(
                        userProvider.get() as UserSessionFactory,
                        featureFlagsProvider.get() as FeatureFlags,
                        PromoIntroState()
                ).apply {
                    // observeUser is called before the two notification use cases are assigned on
                    // the new instance.
                    this.observeUser()
                    this.observeUnreadNotificationsUseCase = handlerProvider.get() as ObserveUnreadNotificationsUseCase
                    this.refreshUnreadNotificationsUseCase = repositoryProvider.get() as RefreshUnreadNotificationsUseCase

                }
            }
            else -> {
                // Here featureFlagsProvider must yield a NotificationPagingSource rather than
                // FeatureFlags, and handlerProvider must yield a MarkAllNotificationsReadUseCase.
                return NotificationListViewModel(
                        userProvider.get() as UserSessionFactory,
                        featureFlagsProvider.get() as NotificationPagingSource,
                        handlerProvider.get() as MarkAllNotificationsReadUseCase,
                        repositoryProvider.get() as MarkNotificationDeletedUseCase,
                        )
            }
        }

    }
}

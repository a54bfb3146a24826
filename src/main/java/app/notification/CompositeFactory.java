/*
 * A Dagger Factory that assembles a GetDashboardNotificationsUseCase from four providers, calling
 * each one again on every get.
 */
package app.notification;

import app.signin.UserSessionFactory;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory {
    public final Provider<UserSessionFactory> userSessionFactoryProvider;
    public final Provider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    public final Provider<GetNotificationPreferencesUseCase> getNotificationPreferencesUseCaseProvider;
    public final Provider<FilterSilentNotificationsUseCase> filterSilentNotificationsUseCaseProvider;

    /**
     * The AuthFactory fills the GetNotificationsUseCase slot, so it must be one built with the
     * two-provider constructor (id 0); an id 1 instance would not return a
     * GetNotificationsUseCase.
     */
    public CompositeFactory(Provider<UserSessionFactory> userSessionFactoryProvider, AuthFactory authFactory, Provider<GetNotificationPreferencesUseCase> preferencesProvider) {
        // The silent-notification filter always comes from the shared ViewProviderFactory
        // instance, not from a caller argument.
        ViewProviderFactory viewProviderFactory = ViewProviderFactory.Holder.INSTANCE;
        this.userSessionFactoryProvider = userSessionFactoryProvider;
        this.getNotificationsUseCaseProvider = authFactory;
        this.getNotificationPreferencesUseCaseProvider = preferencesProvider;
        // The double cast only gets past the compiler's generic type checks. It relies on
        // ViewProviderFactory.get() returning a FilterSilentNotificationsUseCase.
        this.filterSilentNotificationsUseCaseProvider = (Provider<FilterSilentNotificationsUseCase>) (Provider) viewProviderFactory;
    }

    @Override
    public final Object get() {
        // Arguments are passed in field order: session factory, notifications, preferences, then
        // the silent-notification filter.
        return new GetDashboardNotificationsUseCase(this.userSessionFactoryProvider.get(), this.getNotificationsUseCaseProvider.get(), this.getNotificationPreferencesUseCaseProvider.get(), this.filterSilentNotificationsUseCaseProvider.get());
    }
}

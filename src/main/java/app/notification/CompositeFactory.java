package app.notification;

import app.app.ib.IbProvider;
import app.prefs.PreferencesProvider;

import app.signin.UserSessionFactory;

import di.Factory;

import inject.InstanceProvider;

/**
 * Builds a new GetDashboardNotificationsUseCase on every get(). The four dependencies are resolved
 * again from their providers each time.
 */
public final class CompositeFactory implements Factory {
    public final InstanceProvider<UserSessionFactory> userSessionFactoryProvider;
    public final InstanceProvider<GetNotificationsUseCase> getNotificationsUseCaseProvider;
    public final InstanceProvider<GetNotificationPreferencesUseCase> getNotificationPreferencesUseCaseProvider;
    public final InstanceProvider<AccountsFragment> accountsFragmentProvider;

    public CompositeFactory(IbProvider ibProvider, AuthFactory authFactory, PreferencesProvider preferencesProvider) {
        // The fragment provider is always the shared ViewProviderFactory and is never passed in by
        // the caller.
        ViewProviderFactory viewProviderFactory = ViewProviderFactory.Holder.INSTANCE;
        this.userSessionFactoryProvider = ibProvider;
        this.getNotificationsUseCaseProvider = authFactory;
        this.getNotificationPreferencesUseCaseProvider = preferencesProvider;
        // The double cast only gets past the compiler's generic type checks. It relies on
        // ViewProviderFactory.get() returning an AccountsFragment.
        this.accountsFragmentProvider = (InstanceProvider<AccountsFragment>) (InstanceProvider) viewProviderFactory;
    }

    @Override
    public final Object get() {
        return new GetDashboardNotificationsUseCase(this.userSessionFactoryProvider.get(), this.getNotificationsUseCaseProvider.get(), this.getNotificationPreferencesUseCaseProvider.get(), this.accountsFragmentProvider.get());
    }
}

/*
 * Dagger factory for MainToolbarMenuViewModel: four providers feed its constructor, and two more
 * supply the unread-notification store and refresh use case, which get then assigns to public
 * fields of the built instance. Each get call yields a new view model.
 */
package seldador;

import app.account.state.WalletHolder;
import app.features.FeatureFlags;
import app.notification.RefreshUnreadNotificationsUseCase;
import app.notification.UnreadNotificationsStore;
import app.signin.RefreshUserUseCase;
import app.signin.UserSessionFactory;
import app.toolbar.MainToolbarMenuViewModel;

import di.base.Provider;

import dagger.internal.Factory;

public final class DataTransformerFactory implements Factory {
    public final Provider<RefreshUnreadNotificationsUseCase> lifecycleProvider;
    public final Provider<FeatureFlags> cacheProvider;
    public final Provider<UserSessionFactory> configProvider;
    public final Provider<WalletHolder> clientProvider;
    public final Provider<UnreadNotificationsStore> settingsProvider;
    public final Provider<RefreshUserUseCase> storageProvider;

    /**
     * Parameters come in a different order from the field declarations; callers must match this
     * signature, where the first provider yields UserSessionFactory and the last
     * RefreshUnreadNotificationsUseCase.
     */
    public DataTransformerFactory(Provider<UserSessionFactory> configProvider, Provider<RefreshUserUseCase> storageProvider, Provider<WalletHolder> clientProvider, Provider<FeatureFlags> cacheProvider, Provider<UnreadNotificationsStore> settingsProvider, Provider<RefreshUnreadNotificationsUseCase> lifecycleProvider) {
        this.configProvider = configProvider;
        this.storageProvider = storageProvider;
        this.clientProvider = clientProvider;
        this.cacheProvider = cacheProvider;
        this.settingsProvider = settingsProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public final Object get() {
        DataTransformerFactory dataTransformerFactory = this;
        // Providers are queried in constructor-argument order, one instance each per get call.
        UserSessionFactory userSessionFactory = (UserSessionFactory) dataTransformerFactory.configProvider.get();
        RefreshUserUseCase refreshUserUseCase = (RefreshUserUseCase) dataTransformerFactory.storageProvider.get();
        WalletHolder walletHolder = (WalletHolder) dataTransformerFactory.clientProvider.get();
        FeatureFlags featureFlags = (FeatureFlags) dataTransformerFactory.cacheProvider.get();
        MainToolbarMenuViewModel mainToolbarMenuViewModel = new MainToolbarMenuViewModel(userSessionFactory, refreshUserUseCase, walletHolder, featureFlags);
        // These two dependencies are assigned only after construction, so the
        // MainToolbarMenuViewModel constructor cannot rely on them.
        mainToolbarMenuViewModel.observeUnreadNotificationsUseCase = (UnreadNotificationsStore) dataTransformerFactory.settingsProvider.get();
        mainToolbarMenuViewModel.refreshUnreadNotificationsUseCase = (RefreshUnreadNotificationsUseCase) dataTransformerFactory.lifecycleProvider.get();
        return mainToolbarMenuViewModel;
    }
}

/*
 * Supplies the dashboard's view model to the dependency graph through seventeen stored providers.
 * The constructor only stores them and resolves nothing, so a failing provider shows up only when
 * get runs. get asks fifteen providers for the constructor arguments, builds the model, then asks
 * the last two for values written into its public notification fields. Whether two get calls share
 * a dependency instance is decided by each provider's own scoping, not by this class.
 */
package app.dashboard.viewmodel;

import app.account.state.WalletHolder;
import app.binding.InstanceProvider;
import app.dashboard.MainCarouselPreferencesReader;
import app.dashboard.MainCarouselPreferencesWriter;
import app.dashboard.NotificationsBadgeHolder;
import app.dashboard.NotificationsBannerHolder;
import app.dashboard.SecondaryCarouselPreferencesReader;
import app.dashboard.SecondaryCarouselPreferencesWriter;
import app.di.ServiceProvider;
import app.document.usecase.GetDocumentsGeneralStatusUseCase;
import app.config.FeatureFlags;
import app.notification.ModeSwitchingFactory;
import app.notification.RefreshDashboardNotificationItemsUseCase;
import app.notification.RefreshUnreadNotificationsUseCase;
import app.notification.ServiceFactory;
import app.notification.UnreadNotificationsStore;
import app.signin.RefreshUserUseCase;
import app.signin.UserSessionFactory;
import app.toolbar.MainToolbarMenuViewModel;
import app.ui.handlers.LuckyDrawEligibilityProvider;
import app.usecase.GetBrisaRenStatusUseCase;
import app.usecase2.UrlLocalizer;
import badges.BadgeHolderProvider;
import campaign.IsEligibleForLuckyDrawUseCase;
import di.base.Provider;
import dagger.internal.Factory;
import phone.DocumentsStatusProvider;
import registration2.BannerHolderProvider;
import registration2.MainCarouselReaderProvider;
import registration2.RegistrationProvider;
import registration2.SecondaryCarouselWriterProvider;
import tradingaccount.usecase.UseCaseProvider;

/**
 * Builds a new DashboardViewModel on every get call and pulls each dependency fresh from its
 * provider. Field names do not match their types, so go by the type parameter to see what each
 * provider yields.
 */
public final class MainServiceFactory implements Factory {
    public final Provider<UserSessionFactory> config;
    public final Provider<MainCarouselPreferencesReader> cacheStore;
    public final Provider<MainCarouselPreferencesWriter> networkClient;
    public final Provider<NotificationsBannerHolder> authHelper;
    public final Provider<SecondaryCarouselPreferencesReader> sessionStore;
    public final Provider<SecondaryCarouselPreferencesWriter> clockProvider;
    public final Provider<NotificationsBadgeHolder> tracker;
    public final Provider<RefreshDashboardNotificationItemsUseCase> userRepository;
    public final Provider<RefreshUserUseCase> settingsProvider;
    public final Provider<GetBrisaRenStatusUseCase> pricingProvider;
    public final Provider<IsEligibleForLuckyDrawUseCase> featureFlags;
    public final Provider<GetDocumentsGeneralStatusUseCase> eventBus;
    public final Provider<UrlLocalizer> notifier;
    public final Provider<WalletHolder> credentialsProvider;
    public final Provider<FeatureFlags> licenseChecker;
    /**
     * Typed as UnreadNotificationsStore but written into the model's
     * observeUnreadNotificationsUseCase field, so that field has to accept this type.
     */
    public final Provider<UnreadNotificationsStore> dispatcherProvider;
    public final Provider<RefreshUnreadNotificationsUseCase> lifecycleProvider;

    /**
     * One provider class can serve several element types here: InstanceProvider feeds both config
     * and dispatcherProvider, UseCaseProvider both pricingProvider and notifier, and
     * ModeSwitchingFactory both settingsProvider and lifecycleProvider. credentialsProvider and
     * licenseChecker are raw Provider, so a wrong element type shows only as a ClassCastException
     * when get assigns their values.
     */
    public MainServiceFactory(
            InstanceProvider config, MainCarouselReaderProvider cacheStore, RegistrationProvider networkClient,
            BannerHolderProvider authHelper, ServiceProvider sessionStore,
            SecondaryCarouselWriterProvider clockProvider, BadgeHolderProvider tracker,
            ServiceFactory userRepository, ModeSwitchingFactory settingsProvider,
            UseCaseProvider pricingProvider, LuckyDrawEligibilityProvider featureFlags, DocumentsStatusProvider eventBus,
            UseCaseProvider notifier, Provider credentialsProvider,
            Provider licenseChecker, InstanceProvider dispatcherProvider,
            ModeSwitchingFactory lifecycleProvider) {
        this.config = config;
        this.cacheStore = cacheStore;
        this.networkClient = networkClient;
        this.authHelper = authHelper;
        this.sessionStore = sessionStore;
        this.clockProvider = clockProvider;
        this.tracker = tracker;
        this.userRepository = userRepository;
        this.settingsProvider = settingsProvider;
        this.pricingProvider = pricingProvider;
        this.featureFlags = featureFlags;
        this.eventBus = eventBus;
        this.notifier = notifier;
        this.credentialsProvider = credentialsProvider;
        this.licenseChecker = licenseChecker;
        this.dispatcherProvider = dispatcherProvider;
        this.lifecycleProvider = lifecycleProvider;
    }

    @Override
    public Object get() {
        // Each provider is called once per get, in constructor order, so a provider that throws
        // ends get before any view model exists, and the later providers are never asked.
        UserSessionFactory userSessionFactory = config.get();
        MainCarouselPreferencesReader mainCarouselReader = cacheStore.get();
        MainCarouselPreferencesWriter mainCarouselWriter = networkClient.get();
        NotificationsBannerHolder notificationsBannerHolder = authHelper.get();
        SecondaryCarouselPreferencesReader secondaryCarouselReader = sessionStore.get();
        SecondaryCarouselPreferencesWriter secondaryCarouselWriter = clockProvider.get();
        NotificationsBadgeHolder notificationsBadgeHolder = tracker.get();
        RefreshDashboardNotificationItemsUseCase refreshDashboardNotificationItemsUseCase = userRepository.get();
        RefreshUserUseCase refreshUserUseCase = settingsProvider.get();
        GetBrisaRenStatusUseCase getBrisaRenStatusUseCase = pricingProvider.get();
        IsEligibleForLuckyDrawUseCase isEligibleForLuckyDrawUseCase = featureFlags.get();
        GetDocumentsGeneralStatusUseCase documentsGeneralStatusUseCase = eventBus.get();
        UrlLocalizer urlLocalizer = notifier.get();
        WalletHolder walletHolder = credentialsProvider.get();
        FeatureFlags features = licenseChecker.get();
        // The fifteen values are passed by position, so their order must follow the
        // DashboardViewModel constructor. The result is typed as MainToolbarMenuViewModel so the
        // two notification fields can be set below.
        MainToolbarMenuViewModel model = new DashboardViewModel(
                userSessionFactory,
                mainCarouselReader,
                mainCarouselWriter,
                notificationsBannerHolder,
                secondaryCarouselReader,
                secondaryCarouselWriter,
                notificationsBadgeHolder,
                refreshDashboardNotificationItemsUseCase,
                refreshUserUseCase,
                getBrisaRenStatusUseCase,
                isEligibleForLuckyDrawUseCase,
                documentsGeneralStatusUseCase,
                urlLocalizer,
                walletHolder,
                features);
        // The unread-notification store and the refresh use case are injected into fields after
        // construction. While the DashboardViewModel constructor runs, they do not yet hold
        // these providers' values.
        model.observeUnreadNotificationsUseCase = dispatcherProvider.get();
        // dispatcherProvider and lifecycleProvider are resolved only after the constructor
        // returns, so a failure in either discards a model that is already built.
        model.refreshUnreadNotificationsUseCase = lifecycleProvider.get();
        // The model is returned as Object; callers cast it to the view model type they need.
        return model;
    }
}

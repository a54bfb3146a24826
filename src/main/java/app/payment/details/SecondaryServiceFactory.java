/*
 * Builds a DepositPaymentDetailsViewModel for the dependency graph on each get call. Twelve
 * providers are passed in. The two String providers are not parameters but the DeviceNameProvider
 * and BuildIdProvider singletons, fetched when the factory is constructed. get resolves twelve
 * values in constructor order, builds the model, then writes the unread-notification observe and
 * refresh use cases into its fields.
 */
package app.payment.details;

import app.analytics.AnalyticsEventLogger;
import app.di.BuildIdProvider;
import app.di.DeviceNameProvider;
import app.document.usecase.RalnoNorSelector;
import app.config.FeatureFlags;
import app.notification.RefreshUnreadNotificationsUseCase;
import app.notification.ObserveUnreadNotificationsUseCase;
import app.signin.UserSessionFactory;
import app.toolbar.MainToolbarMenuViewModel;
import app.transaction.usecase.CreateDepositTransactionUseCase;
import app.transaction.usecase.TransactionMinLimitsUseCase;
import bankaccount.usecase.GetBankAccountDetailsUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import exchangerate.ExchangeRateApi;
import registration2.GetRalnoNorUseCase;
import wallet.GetPaymentProviderParametersUseCase;

public final class SecondaryServiceFactory implements Factory {
    public final Provider<UserSessionFactory> config;
    public final Provider<GetPaymentProviderParametersUseCase> userSession;
    public final Provider<ExchangeRateApi> storeProvider;
    public final Provider<TransactionMinLimitsUseCase> cacheProvider;
    public final Provider<AnalyticsEventLogger> clientProvider;
    public final Provider<GetRalnoNorUseCase> repositoryProvider;
    public final Provider<RalnoNorSelector> trackerProvider;
    public final Provider<GetBankAccountDetailsUseCase> featureProvider;
    /**
     * Holds the DeviceNameProvider singleton whatever its name says; its value becomes the ninth
     * constructor argument.
     */
    public final Provider<String> appName;
    /**
     * Holds the BuildIdProvider singleton; its value becomes the tenth constructor argument.
     */
    public final Provider<String> appVersion;
    public final Provider<FeatureFlags> licenseChecker;
    public final Provider<CreateDepositTransactionUseCase> eventBus;
    public final Provider<ObserveUnreadNotificationsUseCase> notifier;
    public final Provider<RefreshUnreadNotificationsUseCase> dispatcherProvider;

    public SecondaryServiceFactory(
            Provider config,
            Provider userSession,
            Provider storeProvider,
            Provider cacheProvider,
            Provider clientProvider,
            Provider repositoryProvider,
            Provider trackerProvider,
            Provider featureProvider,
            Provider licenseChecker,
            Provider eventBus,
            Provider notifier,
            Provider dispatcherProvider) {
        // Both singletons are fetched here, so every get on this factory reuses the same two
        // provider objects.
        DeviceNameProvider deviceNameProvider = DeviceNameProvider.DeviceNameProviderHolder.INSTANCE.getINSTANCE();
        BuildIdProvider buildIdProvider = BuildIdProvider.BuildIdProviderHolder.INSTANCE.getINSTANCE();
        this.config = config;
        // This cast from the raw type is unchecked. A wrong element type would only
        // appear as a ClassCastException where the value is used.
        this.userSession = (Provider<GetPaymentProviderParametersUseCase>) userSession;
        // The other raw Provider parameters are stored with no cast and no element-type check; a
        // wrong type fails with a ClassCastException where get assigns the value.
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.featureProvider = featureProvider;
        // The detour through raw Provider lets the singletons be stored as Provider<String>; the
        // String check happens only when get assigns appName.get().
        this.appName = (Provider<String>) (Provider) deviceNameProvider;
        this.appVersion = (Provider<String>) (Provider) buildIdProvider;
        this.licenseChecker = licenseChecker;
        this.eventBus = eventBus;
        this.notifier = notifier;
        this.dispatcherProvider = dispatcherProvider;
    }

    @Override
    public Object get() {
        UserSessionFactory userSessionFactory = config.get();
        GetPaymentProviderParametersUseCase paymentProviderParameters = userSession.get();
        ExchangeRateApi exchangeRateApi = storeProvider.get();
        TransactionMinLimitsUseCase transactionMinLimits = cacheProvider.get();
        AnalyticsEventLogger analyticsEventLogger = clientProvider.get();
        GetRalnoNorUseCase getRalnoNorUseCase = repositoryProvider.get();
        RalnoNorSelector ralnoNorSelector = trackerProvider.get();
        GetBankAccountDetailsUseCase bankAccountDetails = featureProvider.get();
        String appNameValue = appName.get();
        String appVersionValue = appVersion.get();
        FeatureFlags featureFlags = licenseChecker.get();
        CreateDepositTransactionUseCase createDepositTransactionUseCase = eventBus.get();
        // Twelve positional arguments; appNameValue and appVersionValue are both String, so
        // swapping them would still compile and would silently swap the values.
        MainToolbarMenuViewModel model = new DepositPaymentDetailsViewModel(
                userSessionFactory,
                paymentProviderParameters,
                exchangeRateApi,
                transactionMinLimits,
                analyticsEventLogger,
                getRalnoNorUseCase,
                ralnoNorSelector,
                bankAccountDetails,
                appNameValue,
                appVersionValue,
                featureFlags,
                createDepositTransactionUseCase);
        // These two are resolved after construction, so the view model's constructor runs without
        // them, and a failure here discards the built model.
        model.observeUnreadNotificationsUseCase = notifier.get();
        model.refreshUnreadNotificationsUseCase = dispatcherProvider.get();
        return model;
    }
}

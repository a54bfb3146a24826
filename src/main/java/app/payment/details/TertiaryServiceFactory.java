/*
 * Builds a WithdrawPaymentDetailsViewModel on each get call from twelve injected providers plus
 * two String providers taken from the DeviceNameProvider and BuildIdProvider singletons during
 * construction. get resolves the twelve constructor values in argument order, builds the model,
 * and then sets its unread-notification observe and refresh use cases from notifier and
 * dispatcherProvider.
 */
package app.payment.details;

import app.analytics.AnalyticsEventLogger;
import app.di.BuildIdProvider;
import app.di.DeviceNameProvider;
import app.document.usecase.RalnoNorSelector;
import app.config.FeatureFlags;
import app.notification.RefreshUnreadNotificationsUseCase;
import app.notification.ObserveUnreadNotificationsUseCase;
import app.readdocument.ProviderFactory;
import app.signin.UserSessionFactory;
import app.toolbar.MainToolbarMenuViewModel;
import app.transaction.usecase.CreateWithdrawTransactionUseCase;
import app.transaction.usecase.TransactionMinLimitsUseCase;
import bankaccount.usecase.GetBankAccountDetailsUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import registration2.GetRalnoNorUseCase;
import wallet.GetPaymentProviderParametersUseCase;

import exchangerate.ExchangeRateApi;

public final class TertiaryServiceFactory implements Factory {
    public final Provider<UserSessionFactory> config;
    public final Provider<GetPaymentProviderParametersUseCase> userSession;
    public final Provider<ExchangeRateApi> storeProvider;
    public final Provider<TransactionMinLimitsUseCase> cacheProvider;
    public final Provider<AnalyticsEventLogger> clientProvider;
    public final Provider<GetRalnoNorUseCase> repositoryProvider;
    public final Provider<RalnoNorSelector> trackerProvider;
    public final Provider<GetBankAccountDetailsUseCase> featureProvider;
    public final Provider<String> appName;
    public final Provider<String> appVersion;
    public final Provider<FeatureFlags> licenseChecker;
    /**
     * Filled from the ProviderFactory parameter; yields the create-withdraw use case passed last
     * to the constructor.
     */
    public final Provider<CreateWithdrawTransactionUseCase> eventBus;
    public final Provider<ObserveUnreadNotificationsUseCase> notifier;
    public final Provider<RefreshUnreadNotificationsUseCase> dispatcherProvider;

    /**
     * All parameters except eventBus are raw Provider and are stored without an element-type
     * check, so a provider of the wrong type fails only with a ClassCastException when get assigns
     * its value.
     */
    public TertiaryServiceFactory(
            Provider config,
            Provider userSession,
            Provider storeProvider,
            Provider cacheProvider,
            Provider clientProvider,
            Provider repositoryProvider,
            Provider trackerProvider,
            Provider featureProvider,
            Provider licenseChecker,
            ProviderFactory eventBus,
            Provider notifier,
            Provider dispatcherProvider) {
        // The singletons are looked up once per factory, so all get calls share the same two
        // provider objects.
        DeviceNameProvider deviceNameProvider = DeviceNameProvider.DeviceNameProviderHolder.INSTANCE.getINSTANCE();
        BuildIdProvider buildIdProvider = BuildIdProvider.BuildIdProviderHolder.INSTANCE.getINSTANCE();
        this.config = config;
        this.userSession = userSession;
        this.storeProvider = storeProvider;
        this.cacheProvider = cacheProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.trackerProvider = trackerProvider;
        this.featureProvider = featureProvider;
        // appName holds the device-name provider and appVersion the build-id provider; the raw
        // double cast stores them as Provider<String> and leaves the String check to get.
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
        CreateWithdrawTransactionUseCase createWithdrawTransactionUseCase = eventBus.get();
        // Argument order must match the WithdrawPaymentDetailsViewModel constructor; the two
        // adjacent String values could trade places without any compile error.
        MainToolbarMenuViewModel model = new WithdrawPaymentDetailsViewModel(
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
                createWithdrawTransactionUseCase);
        // Set after construction, so the constructor cannot use these two, and a provider failing
        // here throws away the model already built.
        model.observeUnreadNotificationsUseCase = notifier.get();
        model.refreshUnreadNotificationsUseCase = dispatcherProvider.get();
        return model;
    }
}

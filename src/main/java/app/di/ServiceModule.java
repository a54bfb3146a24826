/*
 * Builds the app's object graph by constructing factories in a fixed sequence and storing them in
 * public fields, so each constructor can receive instances created a few lines earlier. The
 * bindings and several shared factories, coreFactory among them, are read from fields that neither
 * method assigns; whatever they hold at call time is captured, null if never set.
 * initializeScreens reads fields that initializeCore assigns, such as remoteAccountCacheFactory,
 * accountListFactory, sessionDataFactory and accountSelectionFactory, so initializeCore must run
 * first. Each call creates fresh instances and overwrites the fields, while factories built by an
 * earlier call keep the instances they were given.
 */
package app.di;

import repository.AccountCacheFactory;
import repository.PreferenceFactory;

import support.SupportViewModelFactory;

import overview.OverviewViewModelFactory;

import kyc.KycStepsFactory;

import portfolio.PortfolioViewModelFactory;

import usecase.RefreshFactory;
import usecase.SyncFactory;
import usecase.FetchFactory;
import usecase.ObserveFactory;
import usecase.ProfileSaver;
import usecase.ProfileSaverFactory;

import questionnaire.QuestionnaireViewModelFactory;

import economic.EconomicCalendarViewModelFactory;

import android.content.ContentResolver;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;

import com.bravenor.data.local.AppDatabase;

import store.StateStore;

import ticker.TickerViewModelFactory;

import withdrawal.WithdrawalMethodViewModelFactory;

import dashboard.DashboardViewModelFactory;

/**
 * Holds the scoped factories and wires each one to the bindings and factories it depends on.
 */
public final class ServiceModule {
    /**
     * Read only by the login view model factory in initializeScreens and assigned by neither
     * method; apiFetchFactory is a separate FetchFactory instance built in initializeCore for the
     * withdrawal factories.
     */
    public FetchFactory fetchFactory;
    public main.MainViewModelFactory mainViewModelFactory;
    public packages.PackagesViewModelFactory packagesViewModelFactory;
    public storage.ContractFactory contractFactory;
    public repository.ProfileFactory apiProfileFactory;
    public articles.ArticlesViewModelFactory articlesViewModelFactory;
    public repository.DocumentFactory apiDocumentFactory;
    public ObserveFactory observeFactory;
    public email.EmailServiceFactory emailServiceFactory;
    public packages.PackageStateFactory packageStateFactory;
    public history.HistoryViewModelFactory historyViewModelFactory;
    public promotion.PromotionViewModelFactory promotionViewModelFactory;
    public repository.CoreFactory apiCoreFactory;
    public personal.PersonalDetailsViewModelFactory personalDetailsViewModelFactory;
    public ObserveFactory observeUserFactory;
    public payment.PaymentFactory paymentFactory;
    public repository.DocumentFactory documentFactory;
    public leverage.LeverageViewModelFactory leverageViewModelFactory;
    public ProfileSaverFactory profileSaverFactory;
    public OverviewViewModelFactory overviewViewModelFactory;
    public consent.ConsentViewModelFactory consentViewModelFactory;
    public account.ValidationFactory validationFactory;
    public config.LinkResolverFactory linkResolverFactory;
    public terms.TermsViewModelFactory termsViewModelFactory;
    public servertime.ServerTimeFactory serverTimeFactory;
    public identity.IdentityCheckFactory apiIdentityCheckFactory;
    public trading.TradingAccountFactory tradingAccountFactory;
    public survey.SurveyFactory surveyFactory;
    public config.InternalUrlsFactory internalUrlsFactory;
    public packages.PackagesViewModelFactory packagesOverviewViewModelFactory;
    public trading.AccountsUseCaseFactory accountsUseCaseFactory;
    public storage.PreferenceStoreFactory preferenceStoreFactory;
    public usecase.AuthorizationFactory publicAuthorizationFactory;
    public app.notification.SettingsFactory apiSettingsFactory;
    public QuestionnaireViewModelFactory questionnaireViewModelFactory;
    public servertime.ServerTimeFactory serverTimeOffsetFactory;
    public PreferenceFactory preferenceFactory;
    public document.DocumentListFactory documentListFactory;
    public tournament.TournamentViewModelFactory tournamentViewModelFactory;
    public document.DocumentTypeFactory cachedDocumentTypeFactory;
    public document.DocumentUploadFactory settingsDocumentUploadFactory;
    public usecase.CombineFactory combinedConfigFactory;
    public session.TraderIdFactory traderIdFactory;
    public screener.ScreenerViewModelFactory screenerViewModelFactory;
    public identity.IdentityCheckFactory identityCheckFactory;
    /**
     * Assigned at the top of initializeCore and handed to the deposit, withdrawal and
     * withdrawal-method view model factories, so those three share one instance from the same
     * call.
     */
    public wallet.WalletFactory walletFactory;
    public payment.PaymentFactory publicPaymentFactory;
    public PreferenceFactory apiPreferenceFactory;
    public push.PushFactory pushFactory;
    public config.EnvironmentFactory environmentFactory;
    public usecase.PublicDataFactory publicDataFactory;
    public usecase.LoadFactory loadFactory;
    public deposit.DepositViewModelFactory depositViewModelFactory;
    public document.DocumentUploadFactory cachedDocumentUploadFactory;
    public insights.InsightsViewModelFactory insightsViewModelFactory;
    public account.UserServiceFactory publicUserServiceFactory;
    public subscription.SubscriptionFactory subscriptionFactory;
    public usecase.LoadFactory loadAccountFactory;
    public reports.ReportsViewModelFactory reportsViewModelFactory;
    public FetchFactory apiFetchFactory;
    public SupportViewModelFactory supportViewModelFactory;
    public referral.ReferralViewModelFactory referralViewModelFactory;
    public servertime.ServerClockFactory serverClockFactory;
    public interactor.FeatureDisabledFactory featureDisabledFactory;
    public interactor.LoaderFactory loaderFactory;
    public identity.IdentityDataFactory identityDataFactory;
    public usecase.PublicDataFactory publicApiDataFactory;
    public session.SessionDataFactory apiSessionDataFactory;
    public bonus.BonusViewModelFactory bonusViewModelFactory;
    public banners.BannerFactory clockBannerFactory;
    public binding.Binding<AppDatabase> appDatabaseBinding;
    public inbox.InboxViewModelFactory inboxViewModelFactory;
    public faq.FaqViewModelFactory faqViewModelFactory;
    public usecase.QuotesFactory apiQuotesFactory;
    public otp.OtpFactory apiOtpFactory;
    public account.ValidationFactory apiValidationFactory;
    public splash.SplashViewModelFactory splashViewModelFactory;
    public binding.Binding<analytics.AnalyticsTracker> analyticsTrackerBinding;
    public ObserveFactory observeAccountFactory;
    public banners.BannerFactory bannerFactory;
    public withdrawal.WithdrawalViewModelFactory withdrawalViewModelFactory;
    public verification.VerificationViewModelFactory verificationViewModelFactory;
    public education.EducationViewModelFactory educationViewModelFactory;
    public news.NewsFeedFactory publicNewsFeedFactory;
    /**
     * Passed to a large share of the constructors in both methods and assigned by neither, so it
     * has to hold its binding before either method runs or every factory built on it receives
     * null.
     */
    public binding.Binding<api.TradingApi> tradingApiBinding;
    public usecase.PublicDataFactory accountDataFactory;
    public interactor.RemoteConfigFactory remoteConfigFactory;
    public WithdrawalMethodViewModelFactory withdrawalMethodViewModelFactory;
    public symbol.SymbolFactory localizedSymbolFactory;
    public account.UserServiceFactory apiUserServiceFactory;
    public launcher.LauncherViewModelFactory launcherViewModelFactory;
    public repository.TradingFactory tradingFactory;
    public repository.LocalizedFactory localizedFactory;
    public trading.PlatformFactory platformFactory;
    public interactor.LoaderFactory coreLoaderFactory;
    public password.PasswordViewModelFactory passwordViewModelFactory;
    public webinar.WebinarViewModelFactory webinarViewModelFactory;
    public status.StatusCheckFactory surveyStatusCheckFactory;
    public binding.Binding<locale.LocaleProvider> localeProviderBinding;
    public news.NewsFeedFactory newsFeedFactory;
    public usecase.PublicDataFactory userDataFactory;
    public status.StatusCheckFactory fetchStatusCheckFactory;
    public RefreshFactory refreshFactory;
    public partner.PartnerViewModelFactory partnerViewModelFactory;
    public app.notification.SettingsFactory remoteSettingsFactory;
    public interactor.IdentityFactory identityFactory;
    public app.notification.ConfigFactory configFactory;
    public KycStepsFactory kycStepsFactory;
    public transfer.TransferViewModelFactory transferViewModelFactory;
    public interactor.LocalInstrumentFactory coreLocalInstrumentFactory;
    public otp.OtpFactory otpFactory;
    public interactor.ContentFactory resolverContentFactory;
    /**
     * Read by many view model factories in both methods but assigned by neither. apiCoreFactory,
     * storedCoreFactory and the other CoreFactory fields are separate instances, and swapping one
     * for another still compiles because they share a type.
     */
    public repository.CoreFactory coreFactory;
    public AccountCacheFactory accountCacheFactory;
    public device.DeviceFactory deviceFactory;
    public payment.PaymentFactory apiPaymentFactory;
    public twofactor.TwoFactorFactory twoFactorFactory;
    public copytrading.CopyTradingViewModelFactory copyTradingViewModelFactory;
    public upload.UploadViewModelFactory uploadViewModelFactory;
    public repository.CoreFactory sharedCoreFactory;
    public contact.ContactViewModelFactory contactViewModelFactory;
    public news.NewsFeedFactory cachedNewsFeedFactory;
    public interactor.LocalInstrumentFactory apiLocalInstrumentFactory;
    public banners.BannerFactory twoFactorBannerFactory;
    public repository.LocalizedFactory apiLocalizedFactory;
    public interactor.ContentFactory apiContentFactory;
    public repository.CachedFactory cachedFactory;
    public repository.StatusFactory statusFactory;
    public subscription.SubscriptionFactory accountSubscriptionFactory;
    public usecase.QuotesFactory quotesFactory;
    public repository.ListFactory deepLinkListFactory;
    public repository.TradingFactory apiTradingFactory;
    public interactor.SessionFactory apiSessionFactory;
    public interactor.ContentFactory contentFactory;
    public usecase.LoadFactory loadUserFactory;
    public trading.TradingAccountFactory primaryTradingAccountFactory;
    public wallets.WalletsViewModelFactory walletsViewModelFactory;
    public document.DocumentUploadFactory documentUploadFactory;
    public config.LocalizedContentFactory localizedContentFactory;
    public app.notification.PairFactory sessionPairFactory;
    public storage.PreferenceStoreFactory userPreferenceStoreFactory;
    /**
     * Handed to many view model factories in both methods; all of them receive the same binding
     * object that this field holds when the method runs.
     */
    public binding.Binding<flags.FeatureFlags> featureFlagsBinding;
    public platform.PlatformInfoFactory platformInfoFactory;
    public session.SessionDataFactory sessionDataFactory;
    public interactor.ContentFactory documentContentFactory;
    public app.notification.ConfigFactory apiConfigFactory;
    public usecase.QuotesFactory publicQuotesFactory;
    public document.DocumentTypeFactory documentTypeFactory;
    public usecase.CombineFactory combineFactory;
    public usecase.ValidateFactory validateFactory;
    public storage.PreferenceStoreFactory prefsStoreFactory;
    public KycStepsFactory documentKycStepsFactory;
    public signup.SignUpViewModelFactory signUpViewModelFactory;
    public campaign.CampaignViewModelFactory campaignViewModelFactory;
    public repository.NewsFactory newsFactory;
    public usecase.LoadFactory loadSessionFactory;
    public RefreshFactory refreshAccountFactory;
    public storage.ContractFactory storedContractFactory;
    public news.NewsRepositoryFactory newsRepositoryFactory;
    public calendar.CalendarFactory calendarFactory;
    public usecase.QuotesFactory marketQuotesFactory;
    public app.notification.SettingsFactory settingsFactory;
    public calculator.CalculatorViewModelFactory calculatorViewModelFactory;
    public ModuleFactory moduleFactory;
    public interactor.RemoteConfigFactory storedRemoteConfigFactory;
    public PortfolioViewModelFactory portfolioViewModelFactory;
    public session.SessionDataFactory remoteSessionDataFactory;
    public storage.MappingFactory quotesMappingFactory;
    public binding.Binding<user.UserUpdater> userUpdaterBinding;
    public live.LiveDataToggleFactory liveDataToggleFactory;
    public subscription.SubscriptionFactory userSubscriptionFactory;
    public interactor.LoaderFactory storedLoaderFactory;
    public news.NewsFeedFactory apiNewsFeedFactory;
    public EconomicCalendarViewModelFactory economicCalendarViewModelFactory;
    public storage.PreferenceStoreFactory apiPreferenceStoreFactory;
    public repository.ProfileFactory profileFactory;
    public config.DeepLinkFactory deepLinkFactory;
    public device.DeviceFactory deviceInfoFactory;
    public usecase.PublicDataFactory apiDataFactory;
    public app.notification.SettingsFactory accountSettingsFactory;
    public identity.IdentityDataFactory storedIdentityDataFactory;
    public payment.PaymentFactory remotePaymentFactory;
    public binding.Binding<StateStore<token.TokenState>> tokenStoreBinding;
    public binding.Binding<user.ApiHeaders> apiHeadersBinding;
    public usecase.DeleteFactory deleteFactory;
    public ModuleFactory defaultModuleFactory;
    public storage.FlagStoreFactory flagStoreFactory;
    public watchlist.WatchlistViewModelFactory watchlistViewModelFactory;
    public PreferenceFactory storedPreferenceFactory;
    public interactor.LocalInstrumentFactory remoteLocalInstrumentFactory;
    public storage.SharedPreferencesFactory sharedPreferencesFactory;
    public usecase.ValidateFactory validateAccountFactory;
    public interactor.SessionFactory sessionFactory;
    public interactor.LinkFactory linkFactory;
    public usecase.PublicDataFactory storedDataFactory;
    public market.MarketViewModelFactory marketViewModelFactory;
    public payment.PaymentFactory storedPaymentFactory;
    public status.StatusCheckFactory apiStatusCheckFactory;
    /**
     * Backs the factories kept in the fields whose names start with "stored", plus
     * prefsStoreFactory, flagStoreFactory, flagPreferenceFactory and the server clock factory; the
     * trading API binding backs the "api" and "remote" ones.
     */
    public binding.Binding<SharedPreferences> sharedPreferencesBinding;
    public binding.Binding<user.UserDataStore> userDataStoreBinding;
    public device.DeviceFactory deviceIdFactory;
    public payment.PaymentFactory paymentMethodsFactory;
    public interactor.SessionFactory storedSessionFactory;
    public repository.LocalizedFactory remoteLocalizedFactory;
    public account.PasswordChangeFactory apiPasswordChangeFactory;
    public orders.OrdersViewModelFactory ordersViewModelFactory;
    public binding.Binding<instrument.InstrumentSource> instrumentSourceBinding;
    public RefreshFactory refreshUserFactory;
    public config.LocalizedContentFactory pageContentFactory;
    public interactor.FormatFactory formatFactory;
    public repository.CoreFactory storedCoreFactory;
    public repository.CachedFactory settingsCachedFactory;
    public onboarding.OnboardingViewModelFactory onboardingViewModelFactory;
    public usecase.DeleteFactory apiDeleteFactory;
    public usecase.ValidateFactory validateUserFactory;
    public repository.ListFactory listFactory;
    public repository.MessagesFactory messagesFactory;
    public interactor.FeatureDisabledFactory accountFeatureDisabledFactory;
    public storage.ApiStoreFactory apiStoreFactory;
    public settings.SettingsViewModelFactory settingsViewModelFactory;
    public RefreshFactory apiRefreshFactory;
    public storage.MappingFactory supportGuestMappingFactory;
    public RefreshFactory refreshSessionFactory;
    public SyncFactory syncFactory;
    public accounts.AccountsViewModelFactory accountsViewModelFactory;
    public market.MarketViewModelFactory marketListViewModelFactory;
    public storage.SharedPreferencesFactory apiSharedPreferencesFactory;
    public repository.ProfileFactory remoteProfileFactory;
    public CacheBindingFactory apiCacheBindingFactory;
    public positions.PositionsViewModelFactory positionsViewModelFactory;
    public config.RegionFactory regionFactory;
    public app.notification.ConfigFactory configDefaultsFactory;
    public feature.FeatureToggleFactory featureToggleFactory;
    public storage.PreferenceStoreFactory accountPreferenceStoreFactory;
    public storage.AccountSelectionFactory accountSelectionFactory;
    public repository.MessagesFactory localizedMessagesFactory;
    public symbol.SymbolFactory refreshSymbolFactory;
    public terminal.TerminalViewModelFactory terminalViewModelFactory;
    public binding.Binding<serialization.JsonParser> jsonParserBinding;
    public repository.CoreFactory userCoreFactory;
    public usecase.HistoryFactory historyFactory;
    /**
     * Passed together with eventIdentityFactory, in that order, as the last two arguments of many
     * view model factories; neither field is assigned in this class.
     */
    public repository.CoreFactory eventCoreFactory;
    public DashboardViewModelFactory dashboardViewModelFactory;
    public AccountCacheFactory remoteAccountCacheFactory;
    public identity.IdentityDataFactory apiIdentityDataFactory;
    public biometrics.BiometricsViewModelFactory biometricsViewModelFactory;
    public platform.PlatformInfoFactory platformDetailsFactory;
    public PreferenceFactory defaultPreferenceFactory;
    public interactor.RemoteConfigFactory remoteConfigFlagFactory;
    public interactor.IdentityFactory eventIdentityFactory;
    public account.ProfileUpdateFactory profileUpdateFactory;
    public repository.AccountListFactory accountListFactory;
    public app.notification.ConfigFactory identityConfigFactory;
    public rating.RatingViewModelFactory ratingViewModelFactory;
    public config.EndpointFactory endpointFactory;
    public banners.BannerFactory mainBannerFactory;
    public statement.StatementViewModelFactory statementViewModelFactory;
    public TickerViewModelFactory tickerViewModelFactory;
    public account.UserServiceFactory userServiceFactory;
    public repository.ListFactory apiListFactory;
    public interactor.FeatureDisabledFactory packageFeatureDisabledFactory;
    public repository.CoreFactory sessionCoreFactory;
    public binding.Binding<instrument.InstrumentLookup> instrumentLookupBinding;
    public binding.Binding<cache.SettingsCache> settingsCacheBinding;
    public invite.InviteViewModelFactory inviteViewModelFactory;
    public status.StatusCheckFactory statusCheckFactory;
    public account.ValidationFactory remoteValidationFactory;
    public notifications.NotificationsViewModelFactory notificationsViewModelFactory;
    public feedback.FeedbackViewModelFactory feedbackViewModelFactory;
    public favorites.FavoritesViewModelFactory favoritesViewModelFactory;
    public ContextFactory contextFactory;
    /**
     * Passed as is to the withdrawal, withdrawal-method, dashboard, settings and orders factories,
     * and through a raw Supplier cast to the trade and home factories.
     */
    public usecase.ErrorMapperFactory errorMapperFactory;
    public interactor.FeatureDisabledFactory homeFeatureDisabledFactory;
    public document.DocumentListFactory accountDocumentListFactory;
    public account.ValidationFactory formValidationFactory;
    public security.SecurityViewModelFactory securityViewModelFactory;
    public packages.PackageStateFactory localizedPackageStateFactory;
    public deletion.DeletionViewModelFactory deletionViewModelFactory;
    public binding.Binding<analytics.EventLogger> eventLoggerBinding;
    public binding.Binding<cache.SupportCache> supportCacheBinding;
    public config.UrlResolverFactory urlResolverFactory;
    public binding.Binding<cache.HeaderCache> headerCacheBinding;
    public account.PasswordChangeFactory passwordChangeFactory;
    public about.AboutViewModelFactory aboutViewModelFactory;
    public identity.IdentityDataFactory packageIdentityDataFactory;
    public twofactor.TwoFactorFactory accountTwoFactorFactory;
    public binding.Binding<analytics.ScreenTracker> screenTrackerBinding;
    public credentials.CredentialsFactory credentialsFactory;
    public leverage.LeverageViewModelFactory leverageSettingsViewModelFactory;
    public storage.ContractFactory accountContractFactory;
    public session.TraderIdFactory apiTraderIdFactory;
    public identity.IdentityCheckFactory localizedIdentityCheckFactory;
    public payment.PaymentFactory preferencesPaymentFactory;
    public binding.Binding<analytics.CrashReporter> crashReporterBinding;
    public binding.Binding<cache.InstrumentCache> instrumentCacheBinding;
    public binding.Binding<ContentResolver> contentResolverBinding;
    public config.DeepLinkFactory accountDeepLinkFactory;
    public trade.TradeViewModelFactory tradeViewModelFactory;
    public account.UserServiceFactory remoteUserServiceFactory;
    public status.StatusCheckFactory paymentStatusCheckFactory;
    public binding.Binding<StateStore<auth.AuthState>> authStoreBinding;
    public network.NetworkStateFactory networkStateFactory;
    public survey.SurveyAnswersFactory surveyAnswersFactory;
    public usecase.AuthorizationFactory authorizationFactory;
    public session.SessionDataFactory storedSessionDataFactory;
    public account.ValidationFactory accountValidationFactory;
    public app.notification.PairFactory linkPairFactory;
    public binding.Binding<analytics.AttributionTracker> attributionTrackerBinding;
    public interactor.LocalInstrumentFactory localInstrumentFactory;
    public interactor.SessionFactory userSessionFactory;
    public quote.QuoteFactory quoteFactory;
    public session.TraderIdFactory storedTraderIdFactory;
    public language.LanguageViewModelFactory languageViewModelFactory;
    public document.DocumentUploadFactory linkDocumentUploadFactory;
    public binding.Binding<analytics.PerformanceTracker> performanceTrackerBinding;
    /**
     * Shared by the transfer, dashboard, trade, home, portfolio, login, referral, bonus and
     * positions view model factories, so all of them receive the same binding object.
     */
    public binding.Binding<cache.SelectionCache> selectionCacheBinding;
    public binding.Binding<instrument.InstrumentList> instrumentListBinding;
    public account.UserServiceFactory accountUserServiceFactory;
    public repository.ListFactory remoteListFactory;
    public theme.ThemeViewModelFactory themeViewModelFactory;
    public interactor.LocalInstrumentFactory linkLocalInstrumentFactory;
    public binding.Binding<ConnectivityManager> connectivityManagerBinding;
    public symbol.SymbolFactory symbolFactory;
    public PreferenceFactory userPreferenceFactory;
    public interactor.LocalInstrumentFactory accountLocalInstrumentFactory;
    public PreferenceFactory flagPreferenceFactory;
    public account.ProfileUpdateFactory remoteProfileUpdateFactory;
    public interactor.RemoteConfigFactory apiRemoteConfigFactory;
    public ConnectivityFactory connectivityFactory;
    public filters.FiltersViewModelFactory filtersViewModelFactory;
    public rewards.RewardsViewModelFactory rewardsViewModelFactory;
    public session.TraderIdFactory sessionTraderIdFactory;
    public storage.AccountingFactory scopedAccountingFactory;
    public account.PasswordChangeFactory remotePasswordChangeFactory;
    public interactor.SessionFactory remoteSessionFactory;
    public binding.Binding<api.PublicApi> publicApiBinding;
    public review.ReviewFactory reviewFactory;
    public account.UserServiceFactory mainUserServiceFactory;
    public session.SessionDataFactory accountSessionDataFactory;
    public status.StatusCheckFactory remoteStatusCheckFactory;
    public credentials.CredentialsFactory remoteCredentialsFactory;
    public about.AboutViewModelFactory sessionAboutViewModelFactory;
    public binding.Binding<cache.SupportGuestCache> supportGuestCacheBinding;
    public interactor.FeatureDisabledFactory mainFeatureDisabledFactory;
    public usecase.KycFactory kycFactory;
    /**
     * Read by the withdrawal, dashboard, chart and education factories and wrapped by
     * packageFeatureDisabledFactory, but assigned by neither method.
     */
    public packages.PackageStateFactory accountPackageStateFactory;
    public subscription.SubscriptionFactory remoteSubscriptionFactory;
    public legal.LegalViewModelFactory legalViewModelFactory;
    public interactor.ContentFactory remoteContentFactory;
    public binding.Binding<cache.AccountCache> accountCacheBinding;
    public app.notification.ConfigFactory accountConfigFactory;
    public account.PasswordChangeFactory userPasswordChangeFactory;
    public storage.AccountingFactory accountingFactory;
    public home.HomeViewModelFactory homeViewModelFactory;
    public repository.NewsFactory localizedNewsFactory;
    public alerts.AlertsViewModelFactory alertsViewModelFactory;
    public binding.Binding<cache.BannerCache> bannerCacheBinding;
    public repository.AccountListFactory userAccountListFactory;
    public sharing.SharingViewModelFactory sharingViewModelFactory;
    public usecase.QuotesFactory accountQuotesFactory;
    public repository.DocumentFactory remoteDocumentFactory;
    public config.LinkResolverFactory newsLinkResolverFactory;
    public interactor.LoaderFactory apiLoaderFactory;
    public binding.Binding<cache.DocumentCache> documentCacheBinding;
    public repository.TradingFactory userTradingFactory;
    public binding.Binding<cache.NotificationCache> notificationCacheBinding;
    public account.ProfileUpdateFactory accountProfileUpdateFactory;
    public document.DocumentListFactory remoteDocumentListFactory;
    public login.LoginViewModelFactory loginViewModelFactory;
    public app.notification.SettingsFactory loaderSettingsFactory;
    public config.DateTodayFactory dateTodayFactory;
    public interactor.LoaderFactory userLoaderFactory;
    public repository.CoreFactory mainCoreFactory;
    public search.SearchViewModelFactory searchViewModelFactory;
    public contest.ContestViewModelFactory contestViewModelFactory;
    public chart.ChartViewModelFactory chartViewModelFactory;
    public repository.StatusFactory remoteStatusFactory;

    /**
     * Builds the data-layer factories together with the view model factories that need them,
     * always assigning a dependency before the constructor that takes it. Nothing here reads a
     * field that initializeScreens assigns, so this method can run alone; the reverse does not
     * hold. Calling it again replaces every field it sets, but view model factories built by
     * initializeScreens keep the older instances.
     */
    public final void initializeCore() {
        // Must stay above the three wallet users below; moved after them, they would get the
        // previous value of walletFactory, which is null on a first call.
        walletFactory = new wallet.WalletFactory(tradingApiBinding, jsonParserBinding, localeProviderBinding);
        // No field keeps this instance, so the deposit view model factory is the only holder here.
        // apiSharedPreferencesFactory further down is a separate SharedPreferencesFactory built
        // with 0 instead of 1.
        storage.SharedPreferencesFactory depositSharedPreferencesFactory =
                new storage.SharedPreferencesFactory(1, tradingApiBinding);
        depositViewModelFactory = new deposit.DepositViewModelFactory(coreFactory, walletFactory,
                depositSharedPreferencesFactory, featureFlagsBinding, eventCoreFactory, eventIdentityFactory);
        // These three are built before the withdrawal factories because both take apiFetchFactory,
        // publicApiDataFactory and apiQuotesFactory; fetchStatusCheckFactory below also wraps
        // apiFetchFactory, so this line must precede it too.
        apiFetchFactory = new FetchFactory(tradingApiBinding, 3);
        publicApiDataFactory = new usecase.PublicDataFactory(publicApiBinding, 2);
        // apiQuotesFactory (5) and quotesFactory (1) are separate QuotesFactory instances on the
        // same binding; the withdrawal factories get this one and the wallets factory gets the
        // other.
        apiQuotesFactory = new usecase.QuotesFactory(tradingApiBinding, 5);
        // Kept in a local and given only to the withdrawal factory; transfer, dashboard and trade
        // receive the authorizationFactory field instead.
        usecase.AuthorizationFactory localizedAuthorizationFactory =
                new usecase.AuthorizationFactory(tradingApiBinding, localeProviderBinding, 1);
        // Arguments are positional; the withdrawal-method call below passes the same twelve values
        // in the same order except the tenth, which is withdrawalStatusCheckFactory in place of
        // localizedAuthorizationFactory.
        withdrawalViewModelFactory = new withdrawal.WithdrawalViewModelFactory(coreFactory, walletFactory,
                apiFetchFactory, publicApiDataFactory, accountPackageStateFactory, errorMapperFactory, configFactory,
                apiQuotesFactory, featureFlagsBinding, localizedAuthorizationFactory, eventCoreFactory,
                eventIdentityFactory);
        // Held only in a local, so the withdrawal-method factory is the one place this status
        // checker is kept in this class.
        status.StatusCheckFactory withdrawalStatusCheckFactory = new status.StatusCheckFactory(tradingApiBinding, 2);
        withdrawalMethodViewModelFactory = new WithdrawalMethodViewModelFactory(coreFactory, walletFactory,
                apiFetchFactory, publicApiDataFactory, accountPackageStateFactory, errorMapperFactory, configFactory,
                apiQuotesFactory, featureFlagsBinding, withdrawalStatusCheckFactory, eventCoreFactory,
                eventIdentityFactory);
        coreLoaderFactory = new interactor.LoaderFactory(coreFactory, 3);
        fetchStatusCheckFactory = new status.StatusCheckFactory(apiFetchFactory, 4);
        // Mixes field-held factories (accountContractFactory, authorizationFactory,
        // accountingFactory) with publicApiDataFactory and fetchStatusCheckFactory assigned just
        // above in this method.
        transferViewModelFactory = new transfer.TransferViewModelFactory(coreFactory, featureFlagsBinding,
                accountContractFactory, authorizationFactory, accountLocalInstrumentFactory, accountingFactory,
                publicApiDataFactory, fetchStatusCheckFactory, selectionCacheBinding, eventCoreFactory,
                eventIdentityFactory);
        apiPaymentFactory = new payment.PaymentFactory(tradingApiBinding, 3);
        apiLocalInstrumentFactory = new interactor.LocalInstrumentFactory(tradingApiBinding, 2);
        quotesFactory = new usecase.QuotesFactory(tradingApiBinding, 1);
        // Receives accountLocalInstrumentFactory from a field and apiLocalInstrumentFactory from
        // the line above; both are LocalInstrumentFactory, so swapping them compiles.
        walletsViewModelFactory = new wallets.WalletsViewModelFactory(coreFactory, accountContractFactory,
                accountLocalInstrumentFactory, apiPaymentFactory, apiLocalInstrumentFactory, quotesFactory);
        // Also read by the trade factory here and by the orders factory in initializeScreens, so
        // both share this instance.
        sessionDataFactory = new session.SessionDataFactory(tradingApiBinding, 1);
        // The lines from here to the dashboard factory prepare its dependencies; the
        // sharedPreferencesBinding-based ones and the trading-API ones are interleaved, and only
        // their assignment before the dashboard call matters.
        prefsStoreFactory = new storage.PreferenceStoreFactory(sharedPreferencesBinding, 0);
        storedContractFactory = new storage.ContractFactory(sharedPreferencesBinding, 0);
        storedRemoteConfigFactory = new interactor.RemoteConfigFactory(sharedPreferencesBinding, 3);
        storedLoaderFactory = new interactor.LoaderFactory(sharedPreferencesBinding, 5);
        apiDataFactory = new usecase.PublicDataFactory(tradingApiBinding, 5);
        this.flagStoreFactory = new storage.FlagStoreFactory(sharedPreferencesBinding, 0);
        this.storedDataFactory = new usecase.PublicDataFactory(sharedPreferencesBinding, 1);
        this.storedSessionFactory = new interactor.SessionFactory(sharedPreferencesBinding, 3);
        this.storedCoreFactory = new repository.CoreFactory(sharedPreferencesBinding, 6);
        this.apiStoreFactory = new storage.ApiStoreFactory(tradingApiBinding);
        // Must be assigned before accountSelectionFactory on the next line, which takes it as an
        // argument.
        this.apiSharedPreferencesFactory = new storage.SharedPreferencesFactory(0, tradingApiBinding);
        // Later passed to the trade factory through a raw Supplier cast and to the orders factory
        // in initializeScreens, so both read the same selection instance.
        this.accountSelectionFactory = new storage.AccountSelectionFactory(tradingApiBinding,
                apiSharedPreferencesFactory);
        // Takes 21 arguments matched by position. Several share a type, such as
        // storedContractFactory and accountContractFactory, or storedDataFactory and
        // apiDataFactory, so a swapped pair still compiles and only shows up at runtime.
        this.dashboardViewModelFactory = new DashboardViewModelFactory(accountingFactory,
                accountLocalInstrumentFactory, sessionDataFactory, prefsStoreFactory, storedContractFactory,
                coreFactory, authorizationFactory, accountContractFactory, accountPackageStateFactory,
                storedRemoteConfigFactory, storedLoaderFactory, apiDataFactory, flagStoreFactory, storedDataFactory,
                storedSessionFactory, storedCoreFactory, apiStoreFactory, accountSelectionFactory, errorMapperFactory,
                configFactory, selectionCacheBinding);
        // These six feed the trade factory. remoteValidationFactory (2) and formValidationFactory
        // (4) are both ValidationFactory on the trading binding; formValidationFactory is also
        // read by the home and economic calendar factories.
        this.profileUpdateFactory = new account.ProfileUpdateFactory(tradingApiBinding, 1);
        this.userServiceFactory = new account.UserServiceFactory(tradingApiBinding, 3);
        this.remoteValidationFactory = new account.ValidationFactory(tradingApiBinding, 2);
        this.formValidationFactory = new account.ValidationFactory(tradingApiBinding, 4);
        this.passwordChangeFactory = new account.PasswordChangeFactory(tradingApiBinding, 2);
        this.apiTraderIdFactory = new session.TraderIdFactory(tradingApiBinding, 1);
        // Each double cast goes through the raw provision.Supplier type: the runtime check only
        // confirms the object is a Supplier, and the element type is unchecked because of erasure,
        // so a mismatch would appear later as a ClassCastException where the supplied value is
        // used.
        tradeViewModelFactory = new trade.TradeViewModelFactory(coreFactory,
                (provision.Supplier<storage.AccountSelection>) (provision.Supplier) accountSelectionFactory,
                accountContractFactory, profileUpdateFactory, sessionDataFactory, userServiceFactory,
                remoteValidationFactory, pageContentFactory, accountLocalInstrumentFactory, deviceInfoFactory,
                formValidationFactory, passwordChangeFactory,
                (provision.Supplier<usecase.ErrorMapper>) (provision.Supplier) errorMapperFactory, configFactory,
                apiTraderIdFactory, selectionCacheBinding);
        // The lines from here to the home factory build its private dependencies;
        // storedSessionDataFactory and storedTraderIdFactory use sharedPreferencesBinding while
        // the session and trader-ID instances used by trade use the trading binding.
        this.storedSessionDataFactory = new session.SessionDataFactory(sharedPreferencesBinding, 0);
        this.storedTraderIdFactory = new session.TraderIdFactory(sharedPreferencesBinding, 0);
        this.remoteListFactory = new repository.ListFactory(tradingApiBinding, 1);
        this.flagPreferenceFactory = new PreferenceFactory(sharedPreferencesBinding, 4);
        // Raw Binding around the static INSTANCE of DefaultsFactory.InstanceHolder; passing it to
        // the constructor below is an unchecked use of a raw type.
        binding.Binding scopedDefaultsBinding = binding.ScopedBinding.of(DefaultsFactory.InstanceHolder.INSTANCE);
        // Only the home factory gets this AccountingFactory; the dashboard and transfer factories
        // get the accountingFactory field instead.
        this.scopedAccountingFactory = new storage.AccountingFactory(tradingApiBinding, scopedDefaultsBinding, 1);
        this.remoteStatusCheckFactory = new status.StatusCheckFactory(tradingApiBinding, 5);
        this.remoteSubscriptionFactory = new subscription.SubscriptionFactory(tradingApiBinding, 3);
        // Three dependencies arrive through raw Supplier casts (URL resolver, email service, error
        // mapper); the rest are passed as declared, including formValidationFactory built above
        // for the trade factory.
        this.homeViewModelFactory = new home.HomeViewModelFactory(identityFactory, coreFactory,
                (provision.Supplier<config.UrlResolver>) (provision.Supplier) urlResolverFactory,
                storedSessionDataFactory, storedTraderIdFactory,
                (provision.Supplier<email.EmailService>) (provision.Supplier) emailServiceFactory,
                validateUserFactory, remoteListFactory,
                (provision.Supplier<usecase.ErrorMapper>) (provision.Supplier) errorMapperFactory, configFactory,
                userPreferenceStoreFactory, settingsFactory, documentTypeFactory, accountPreferenceStoreFactory,
                flagPreferenceFactory, observeUserFactory, formValidationFactory, statusFactory,
                scopedAccountingFactory, remoteStatusCheckFactory, remoteSubscriptionFactory, selectionCacheBinding,
                homeFeatureDisabledFactory, featureFlagsBinding, eventCoreFactory, eventIdentityFactory);
        // Built on the trading binding with 1 and 0; apiDocumentFactory in initializeScreens is
        // another DocumentFactory instance with 0.
        this.remoteDocumentFactory = new repository.DocumentFactory(tradingApiBinding, 1);
        this.remoteDocumentListFactory = new document.DocumentListFactory(tradingApiBinding, 0);
        contestViewModelFactory = new contest.ContestViewModelFactory(coreFactory, identityFactory,
                remoteDocumentFactory, remoteDocumentListFactory);
        // apiProfileFactory (1) goes to promotion only; remoteProfileFactory (0), built further
        // down, is the one reused by notifications, language and overview.
        apiProfileFactory = new repository.ProfileFactory(tradingApiBinding, 1);
        promotionViewModelFactory = new promotion.PromotionViewModelFactory(coreFactory, mainBannerFactory,
                apiProfileFactory, identityFactory, loadSessionFactory);
        // Built from the public API and user updater bindings, then cast to Supplier<ProfileSaver>
        // for the support factory; the cast carries the same unchecked element type as the trade
        // casts.
        profileSaverFactory = new ProfileSaverFactory(publicApiBinding, userUpdaterBinding);
        apiIdentityCheckFactory = new identity.IdentityCheckFactory(tradingApiBinding, 1);
        // Also read by the campaign factory in initializeScreens, so the support and campaign
        // factories share this instance.
        publicAuthorizationFactory = new usecase.AuthorizationFactory(publicApiBinding, userUpdaterBinding, 0);
        // Both cached document factories pair the trading binding with documentCacheBinding and
        // are used only by the support factory.
        cachedDocumentTypeFactory = new document.DocumentTypeFactory(tradingApiBinding, documentCacheBinding, 0);
        publicPaymentFactory = new payment.PaymentFactory(publicApiBinding, 2);
        cachedDocumentUploadFactory = new document.DocumentUploadFactory(tradingApiBinding, documentCacheBinding, 0);
        // packagesOverviewViewModelFactory is read from a field neither method assigns, so the
        // support factory captures whatever it holds now.
        supportViewModelFactory = new SupportViewModelFactory(coreFactory,
                (provision.Supplier<ProfileSaver>) (provision.Supplier) profileSaverFactory, apiIdentityCheckFactory,
                publicAuthorizationFactory, cachedDocumentTypeFactory, publicPaymentFactory,
                cachedDocumentUploadFactory, packagesOverviewViewModelFactory);
        // apiSessionDataFactory (2) and apiOtpFactory (2) are distinct from sessionDataFactory (1)
        // and otpFactory (0); verification gets these two.
        apiSessionDataFactory = new session.SessionDataFactory(tradingApiBinding, 2);
        apiOtpFactory = new otp.OtpFactory(tradingApiBinding, 2);
        verificationViewModelFactory = new verification.VerificationViewModelFactory(coreFactory,
                apiSessionDataFactory, apiOtpFactory,
                (provision.Supplier<config.UrlResolver>) (provision.Supplier) urlResolverFactory, validateUserFactory,
                (provision.Supplier<feature.FeatureToggle>) (provision.Supplier) featureToggleFactory,
                featureFlagsBinding, eventCoreFactory, eventIdentityFactory);
        // The password factory depends on nothing but this symbol factory; refreshSymbolFactory in
        // initializeScreens is a separate SymbolFactory.
        localizedSymbolFactory = new symbol.SymbolFactory(tradingApiBinding, localeProviderBinding, 0);
        passwordViewModelFactory = new password.PasswordViewModelFactory(localizedSymbolFactory, 0);
        // The only factory in this class built without arguments; apiRefreshFactory in
        // initializeScreens is a RefreshFactory built on the trading binding.
        refreshFactory = new RefreshFactory();
        coreLocalInstrumentFactory = new interactor.LocalInstrumentFactory(coreFactory, 3);
        // Must precede the banner factory on the next line, which takes twoFactorFactory; it
        // receives the credentialsFactory field, not remoteCredentialsFactory built later in this
        // method.
        twoFactorFactory = new twofactor.TwoFactorFactory(mainBannerFactory, credentialsFactory, 1);
        twoFactorBannerFactory = new banners.BannerFactory(mainBannerFactory, twoFactorFactory, 3);
        deepLinkListFactory = new repository.ListFactory(deepLinkFactory, 3);
        // documentUploadFactory and documentContentFactory are built just before the KYC steps
        // factory because it takes both, along with several field-held document factories.
        documentUploadFactory = new document.DocumentUploadFactory(tradingApiBinding, localeProviderBinding, 2);
        documentContentFactory = new interactor.ContentFactory(tradingApiBinding, 4);
        documentKycStepsFactory = new KycStepsFactory(documentUploadFactory, documentTypeFactory,
                accountsUseCaseFactory, documentFactory, documentListFactory, coreFactory, documentContentFactory, 1);
        // Cast to Supplier<NewsRepository> below for the portfolio factory, so it must be assigned
        // before that call.
        newsRepositoryFactory = new news.NewsRepositoryFactory(tradingApiBinding, jsonParserBinding,
                localeProviderBinding);
        portfolioViewModelFactory = new PortfolioViewModelFactory(coreFactory, mainBannerFactory,
                (provision.Supplier<trading.AccountsUseCase>) (provision.Supplier) accountsUseCaseFactory,
                (provision.Supplier<news.NewsRepository>) (provision.Supplier) newsRepositoryFactory,
                loadSessionFactory, selectionCacheBinding, featureFlagsBinding);
        // apiNewsFeedFactory (0) and accountSettingsFactory (1) are built for the watchlist
        // factory only.
        apiNewsFeedFactory = new news.NewsFeedFactory(tradingApiBinding, 0);
        accountSettingsFactory = new app.notification.SettingsFactory(tradingApiBinding, 1);
        watchlistViewModelFactory = new watchlist.WatchlistViewModelFactory(mainUserServiceFactory,
                apiNewsFeedFactory, accountSettingsFactory, userPasswordChangeFactory, coreFactory);
        marketViewModelFactory = new market.MarketViewModelFactory(primaryTradingAccountFactory,
                accountsUseCaseFactory, 0);
        this.remoteLocalizedFactory = new repository.LocalizedFactory(tradingApiBinding, localeProviderBinding,
                jsonParserBinding, 0);
        // Wraps settingsCacheBinding instead of the trading binding, unlike articlesCachedFactory
        // in initializeScreens.
        this.settingsCachedFactory = new repository.CachedFactory(settingsCacheBinding, 2);
        settingsViewModelFactory = new settings.SettingsViewModelFactory(coreFactory, featureFlagsBinding,
                remoteLocalizedFactory, errorMapperFactory, settingsCachedFactory, eventCoreFactory,
                eventIdentityFactory);
        // These five are reused by initializeScreens: remoteProfileFactory and
        // localizedMessagesFactory by overview, remoteAccountCacheFactory and apiListFactory by
        // login, accountListFactory by articles and personal details.
        this.remoteProfileFactory = new repository.ProfileFactory(tradingApiBinding, 0);
        this.localizedMessagesFactory = new repository.MessagesFactory(tradingApiBinding, localeProviderBinding, 0);
        this.remoteAccountCacheFactory = new AccountCacheFactory(tradingApiBinding, accountCacheBinding, 0);
        // Built on accountCacheBinding directly rather than on remoteAccountCacheFactory, though
        // both read the same cache binding.
        this.accountListFactory = new repository.AccountListFactory(accountCacheBinding, 0);
        this.apiListFactory = new repository.ListFactory(tradingApiBinding, 0);
        notificationsViewModelFactory = new notifications.NotificationsViewModelFactory(coreFactory,
                featureFlagsBinding, remoteProfileFactory, localizedMessagesFactory, remoteAccountCacheFactory,
                accountListFactory, apiListFactory, eventCoreFactory, eventIdentityFactory);
        securityViewModelFactory = new security.SecurityViewModelFactory(coreFactory, featureFlagsBinding,
                eventCoreFactory, eventIdentityFactory);
        // Passes 0 as the last argument; sessionAboutViewModelFactory in initializeScreens is
        // another AboutViewModelFactory built with a different dependency list and 1.
        aboutViewModelFactory = new about.AboutViewModelFactory(coreFactory, featureFlagsBinding, eventCoreFactory,
                eventIdentityFactory, 0);
        // Built from the locale binding alone; also passed to the personal details factory in
        // initializeScreens.
        this.localizedIdentityCheckFactory = new identity.IdentityCheckFactory(localeProviderBinding, 0);
        this.remoteUserServiceFactory = new account.UserServiceFactory(tradingApiBinding, 0);
        this.accountValidationFactory = new account.ValidationFactory(tradingApiBinding, 0);
        languageViewModelFactory = new language.LanguageViewModelFactory(coreFactory, featureFlagsBinding,
                localizedIdentityCheckFactory, remoteUserServiceFactory, remoteProfileFactory,
                accountValidationFactory, eventCoreFactory, eventIdentityFactory);
        // Shares localizedMessagesFactory with the notifications factory above and the overview
        // factory in initializeScreens.
        themeViewModelFactory = new theme.ThemeViewModelFactory(localizedMessagesFactory);
        // remoteCredentialsFactory is composed from the two factories built on the lines just
        // above, so they must come first.
        this.remoteProfileUpdateFactory = new account.ProfileUpdateFactory(tradingApiBinding, 0);
        this.remotePasswordChangeFactory = new account.PasswordChangeFactory(tradingApiBinding, 0);
        this.remoteCredentialsFactory = new credentials.CredentialsFactory(remoteProfileUpdateFactory,
                remotePasswordChangeFactory);
        legalViewModelFactory = new legal.LegalViewModelFactory(coreFactory, featureFlagsBinding, eventCoreFactory,
                eventIdentityFactory);
        // Must precede newsLinkResolverFactory on the next line, which wraps it together with
        // coreFactory.
        this.localizedNewsFactory = new repository.NewsFactory(tradingApiBinding, localeProviderBinding, 0);
        newsLinkResolverFactory = new config.LinkResolverFactory(coreFactory, localizedNewsFactory, 1);
    }

    /**
     * Builds the remaining screen factories. It depends on fields assigned by initializeCore, so
     * calling it first would pass their previous values, null if untouched. Many dependencies here
     * are kept in locals, making each reachable from this class only through the factory that
     * receives it.
     */
    public final void initializeScreens() {
        // Local cache-binding factory used only by login; apiCacheBindingFactory further down is a
        // separate instance on the trading binding.
        CacheBindingFactory bannerCacheBindingFactory = new CacheBindingFactory(bannerCacheBinding, 2);
        // fetchFactory, moduleFactory, observeFactory and userSubscriptionFactory come from fields
        // neither method assigns, while remoteAccountCacheFactory and apiListFactory come from
        // initializeCore.
        loginViewModelFactory = new login.LoginViewModelFactory(coreFactory, featureFlagsBinding, identityFactory,
                remoteAccountCacheFactory, apiListFactory, validateFactory, fetchFactory, moduleFactory,
                observeFactory, bannerCacheBindingFactory, userSubscriptionFactory, accountFeatureDisabledFactory,
                selectionCacheBinding, eventCoreFactory, eventIdentityFactory);
        // The four chart dependencies are built fresh in locals, so they are separate from the
        // field-held TraderId, Mapping, Contract and Trading factories of the same types.
        session.TraderIdFactory chartTraderIdFactory = new session.TraderIdFactory(tradingApiBinding, 3);
        storage.MappingFactory chartMappingFactory = new storage.MappingFactory(tradingApiBinding, 1);
        storage.ContractFactory chartContractFactory = new storage.ContractFactory(tradingApiBinding, 2);
        repository.TradingFactory chartTradingFactory = new repository.TradingFactory(tradingApiBinding, 0);
        chartViewModelFactory = new chart.ChartViewModelFactory(accountContractFactory, coreFactory,
                authorizationFactory, identityFactory, chartTraderIdFactory, chartMappingFactory,
                chartContractFactory, chartTradingFactory, accountUserServiceFactory, accountPackageStateFactory,
                accountQuotesFactory, accountProfileUpdateFactory);
        // Built on the trading binding with 0, unlike settingsCachedFactory in initializeCore,
        // which wraps settingsCacheBinding.
        repository.CachedFactory articlesCachedFactory = new repository.CachedFactory(tradingApiBinding, 0);
        articlesViewModelFactory = new articles.ArticlesViewModelFactory(articlesCachedFactory,
                accountContractFactory, authorizationFactory, accountListFactory);
        // Both the overview and insights factories receive this instance and coreFactory, two
        // different CoreFactory objects in adjacent positions.
        apiCoreFactory = new repository.CoreFactory(tradingApiBinding, 0);
        overviewViewModelFactory = new OverviewViewModelFactory(apiCoreFactory, remoteProfileFactory,
                localizedMessagesFactory, coreFactory);
        tradingAccountFactory = new trading.TradingAccountFactory(tradingApiBinding, coreFactory, 1);
        apiSettingsFactory = new app.notification.SettingsFactory(tradingApiBinding, 0);
        // Takes apiSettingsFactory from the previous line, so that assignment must come first.
        settingsDocumentUploadFactory = new document.DocumentUploadFactory(coreFactory, apiSettingsFactory, 3);
        apiPreferenceFactory = new PreferenceFactory(tradingApiBinding, 2);
        insightsViewModelFactory = new insights.InsightsViewModelFactory(apiCoreFactory, coreFactory,
                mainBannerFactory);
        referralViewModelFactory = new referral.ReferralViewModelFactory(coreFactory, selectionCacheBinding);
        bonusViewModelFactory = new bonus.BonusViewModelFactory(coreFactory, identityFactory, selectionCacheBinding,
                featureFlagsBinding, eventCoreFactory, eventIdentityFactory);
        apiValidationFactory = new account.ValidationFactory(tradingApiBinding, 1);
        // quoteFactory is a QuoteFactory field not assigned here, distinct from the QuotesFactory
        // instances built in these methods.
        educationViewModelFactory = new education.EducationViewModelFactory(accountContractFactory,
                authorizationFactory, quoteFactory, apiValidationFactory, accountUserServiceFactory,
                accountPackageStateFactory);
        apiUserServiceFactory = new account.UserServiceFactory(tradingApiBinding, 1);
        webinarViewModelFactory = new webinar.WebinarViewModelFactory(coreFactory, featureFlagsBinding,
                apiUserServiceFactory, eventCoreFactory, eventIdentityFactory);
        // publicApiDataFactory comes from initializeCore, where the withdrawal and transfer
        // factories also received it.
        partnerViewModelFactory = new partner.PartnerViewModelFactory(coreFactory, featureFlagsBinding,
                userSessionFactory, publicApiDataFactory, preferenceStoreFactory, eventCoreFactory,
                eventIdentityFactory);
        // otpFactory (0) goes to copy trading, while verification in initializeCore received
        // apiOtpFactory (2).
        otpFactory = new otp.OtpFactory(tradingApiBinding, 0);
        copyTradingViewModelFactory = new copytrading.CopyTradingViewModelFactory(coreFactory, otpFactory,
                featureFlagsBinding, eventCoreFactory, eventIdentityFactory);
        // The four factories from here to the sign-up call exist to feed it; surveyAnswersFactory
        // and userPreferenceFactory are read from fields neither method sets.
        apiLocalizedFactory = new repository.LocalizedFactory(tradingApiBinding, jsonParserBinding,
                localeProviderBinding, 2);
        apiTradingFactory = new repository.TradingFactory(tradingApiBinding, 3);
        localizedContentFactory = new config.LocalizedContentFactory(tradingApiBinding, localeProviderBinding, 1);
        apiConfigFactory = new app.notification.ConfigFactory(tradingApiBinding, 3);
        signUpViewModelFactory = new signup.SignUpViewModelFactory(coreFactory, apiLocalizedFactory,
                apiTradingFactory, localizedContentFactory, mainUserServiceFactory, surveyAnswersFactory,
                userSessionFactory, apiConfigFactory, userPreferenceFactory, featureFlagsBinding, eventCoreFactory,
                eventIdentityFactory);
        // calendarFactory and remoteSessionDataFactory feed the economic calendar factory, which
        // also reads formValidationFactory assigned in initializeCore.
        calendarFactory = new calendar.CalendarFactory(tradingApiBinding, jsonParserBinding);
        remoteSessionDataFactory = new session.SessionDataFactory(tradingApiBinding, 3);
        economicCalendarViewModelFactory = new EconomicCalendarViewModelFactory(coreFactory, mainBannerFactory,
                calendarFactory, formValidationFactory, remoteSessionDataFactory, featureFlagsBinding,
                eventCoreFactory, eventIdentityFactory);
        // All four onboarding dependencies built here are fresh instances; three use
        // sharedPreferencesBinding and apiPasswordChangeFactory uses the trading binding.
        storedIdentityDataFactory = new identity.IdentityDataFactory(sharedPreferencesBinding, 0);
        this.storedPreferenceFactory = new PreferenceFactory(sharedPreferencesBinding, 1);
        this.storedPaymentFactory = new payment.PaymentFactory(sharedPreferencesBinding, 0);
        this.apiPasswordChangeFactory = new account.PasswordChangeFactory(tradingApiBinding, 4);
        onboardingViewModelFactory = new onboarding.OnboardingViewModelFactory(storedIdentityDataFactory,
                storedPreferenceFactory, storedPaymentFactory, apiPasswordChangeFactory, identityFactory,
                coreFactory);
        // refreshSymbolFactory takes both factories built on the two lines before it, so their
        // assignments must come first.
        this.apiRefreshFactory = new RefreshFactory(tradingApiBinding, 4);
        this.apiCacheBindingFactory = new CacheBindingFactory(tradingApiBinding, 1);
        refreshSymbolFactory = new symbol.SymbolFactory(apiRefreshFactory, apiCacheBindingFactory, 1);
        // identityConfigFactory wraps apiIdentityDataFactory, which must be assigned first.
        this.apiIdentityDataFactory = new identity.IdentityDataFactory(tradingApiBinding, 2);
        identityConfigFactory = new app.notification.ConfigFactory(apiIdentityDataFactory, 2);
        packageFeatureDisabledFactory = new interactor.FeatureDisabledFactory(accountPackageStateFactory);
        feedbackViewModelFactory = new feedback.FeedbackViewModelFactory(coreFactory, featureFlagsBinding,
                accountPreferenceStoreFactory, eventCoreFactory, eventIdentityFactory);
        this.localizedPackageStateFactory = new packages.PackageStateFactory(tradingApiBinding,
                localeProviderBinding, 1);
        packageIdentityDataFactory = new identity.IdentityDataFactory(localizedPackageStateFactory, 1);
        // Wraps the sharedPreferencesFactory field, a factory rather than
        // sharedPreferencesBinding, and is in turn wrapped by paymentStatusCheckFactory on the
        // next line.
        this.preferencesPaymentFactory = new payment.PaymentFactory(sharedPreferencesFactory, 6);
        paymentStatusCheckFactory = new status.StatusCheckFactory(preferencesPaymentFactory, 0);
        // linkPairFactory, linkDocumentUploadFactory and linkLocalInstrumentFactory all build on
        // the linkFactory field; the upload factory also needs linkPairFactory, so this line comes
        // first.
        this.linkPairFactory = new app.notification.PairFactory(coreFactory, linkFactory, 0);
        linkDocumentUploadFactory = new document.DocumentUploadFactory(coreFactory, linkPairFactory, 1);
        this.linkLocalInstrumentFactory = new interactor.LocalInstrumentFactory(linkFactory, 0);
        // The three factories ending here feed sessionAboutViewModelFactory, which takes
        // linkLocalInstrumentFactory from the lines above.
        this.apiRemoteConfigFactory = new interactor.RemoteConfigFactory(tradingApiBinding, 0);
        this.remoteSessionFactory = new interactor.SessionFactory(tradingApiBinding, 0);
        sessionAboutViewModelFactory = new about.AboutViewModelFactory(coreFactory, linkLocalInstrumentFactory,
                apiRemoteConfigFactory, remoteSessionFactory, 1);
        this.remoteContentFactory = new interactor.ContentFactory(tradingApiBinding, 0);
        // paymentMethodsFactory is read from a field not assigned here, while remoteContentFactory
        // comes from the line above.
        alertsViewModelFactory = new alerts.AlertsViewModelFactory(coreFactory, paymentMethodsFactory,
                remoteContentFactory);
        this.apiLoaderFactory = new interactor.LoaderFactory(tradingApiBinding, 0);
        // Wraps apiLoaderFactory from the previous line rather than a binding.
        loaderSettingsFactory = new app.notification.SettingsFactory(apiLoaderFactory, 4);
        this.remoteStatusFactory = new repository.StatusFactory(tradingApiBinding, 0);
        apiDocumentFactory = new repository.DocumentFactory(tradingApiBinding, 0);
        // Mixes instances from this method (remoteStatusFactory, apiDocumentFactory) with ones
        // from initializeCore (accountListFactory, remoteAccountCacheFactory,
        // localizedIdentityCheckFactory).
        personalDetailsViewModelFactory = new personal.PersonalDetailsViewModelFactory(coreFactory,
                remoteStatusFactory, accountListFactory, apiDocumentFactory, remoteAccountCacheFactory,
                localizedIdentityCheckFactory);
        // Shares accountPreferenceStoreFactory with the feedback factory above, so both view model
        // factories receive the same instance.
        consentViewModelFactory = new consent.ConsentViewModelFactory(coreFactory, featureFlagsBinding,
                accountPreferenceStoreFactory, eventCoreFactory, eventIdentityFactory);
        // Raw Binding around the static INSTANCE of EmptyStateFactory.InstanceHolder; its only use
        // here is the local survey answers factory below.
        binding.Binding scopedEmptyStateBinding =
                binding.ScopedBinding.of(EmptyStateFactory.InstanceHolder.INSTANCE);
        survey.SurveyAnswersFactory scopedSurveyAnswersFactory =
                new survey.SurveyAnswersFactory(tradingApiBinding, scopedEmptyStateBinding, 0);
        news.NewsFeedFactory surveyNewsFeedFactory = new news.NewsFeedFactory(tradingApiBinding, 2);
        // surveyFactory is held in a field because surveyStatusCheckFactory later in this method
        // wraps it; the answers and news feed instances it gets stay local.
        surveyFactory = new survey.SurveyFactory(scopedSurveyAnswersFactory, surveyNewsFeedFactory);
        // Both questionnaire helpers are built on coreFactory rather than a binding and are kept
        // in locals.
        storage.FlagStoreFactory questionnaireFlagStoreFactory = new storage.FlagStoreFactory(coreFactory, 1);
        usecase.QuotesFactory questionnaireQuotesFactory = new usecase.QuotesFactory(coreFactory, 3);
        questionnaireViewModelFactory = new QuestionnaireViewModelFactory(surveyFactory,
                questionnaireFlagStoreFactory, questionnaireQuotesFactory);
        // Three locals combined into combinedConfigFactory; configPasswordChangeFactory uses
        // sharedPreferencesBinding while the other two use the trading binding.
        interactor.RemoteConfigFactory configRemoteConfigFactory =
                new interactor.RemoteConfigFactory(tradingApiBinding, 2);
        interactor.LoaderFactory configLoaderFactory = new interactor.LoaderFactory(tradingApiBinding, 2);
        account.PasswordChangeFactory configPasswordChangeFactory =
                new account.PasswordChangeFactory(sharedPreferencesBinding, 3);
        combinedConfigFactory = new usecase.CombineFactory(configRemoteConfigFactory, configLoaderFactory,
                configPasswordChangeFactory, 1);
        // Built on the public API binding with the traderIdFactory field, not one of the TraderId
        // factories built in these methods.
        pushFactory = new push.PushFactory(publicApiBinding, traderIdFactory);
        publicUserServiceFactory = new account.UserServiceFactory(publicApiBinding, 4);
        // serverClockFactory is used twice: wrapped by clockBannerFactory and passed to the splash
        // factory through a raw Supplier cast, so both share one clock factory.
        serverClockFactory = new servertime.ServerClockFactory(jsonParserBinding, sharedPreferencesBinding);
        clockBannerFactory = new banners.BannerFactory(tradingApiBinding, serverClockFactory, 1);
        splashViewModelFactory = new splash.SplashViewModelFactory(pushFactory, configDefaultsFactory,
                preferenceFactory, linkResolverFactory, publicUserServiceFactory, clockBannerFactory,
                (provision.Supplier<servertime.ServerClock>) (provision.Supplier) serverClockFactory,
                featureDisabledFactory);
        publicNewsFeedFactory = new news.NewsFeedFactory(publicApiBinding, 3);
        // Shares configDefaultsFactory, preferenceFactory and featureDisabledFactory with the
        // splash factory; those fields are not assigned here.
        launcherViewModelFactory = new launcher.LauncherViewModelFactory(publicNewsFeedFactory,
                configDefaultsFactory, preferenceFactory, featureDisabledFactory);
        surveyStatusCheckFactory = new status.StatusCheckFactory(surveyFactory, 3);
        remoteSettingsFactory = new app.notification.SettingsFactory(tradingApiBinding, 3);
        // Built on contentResolverBinding rather than an API binding, and passed to the upload
        // factory alone.
        resolverContentFactory = new interactor.ContentFactory(contentResolverBinding, 2);
        uploadViewModelFactory = new upload.UploadViewModelFactory(remoteSettingsFactory, resolverContentFactory,
                userPreferenceFactory);
        apiContentFactory = new interactor.ContentFactory(tradingApiBinding, 1);
        apiSessionFactory = new interactor.SessionFactory(tradingApiBinding, 2);
        // sessionPairFactory wraps the content and session factories built on the two preceding
        // lines.
        sessionPairFactory = new app.notification.PairFactory(apiContentFactory, apiSessionFactory, 1);
        publicQuotesFactory = new usecase.QuotesFactory(publicApiBinding, 0);
        // publicAuthorizationFactory comes from initializeCore, while publicQuotesFactory is the
        // QuotesFactory built on the public API binding just above.
        campaignViewModelFactory = new campaign.CampaignViewModelFactory(mainBannerFactory, loadSessionFactory,
                publicQuotesFactory, listFactory, publicAuthorizationFactory);
        marketQuotesFactory = new usecase.QuotesFactory(tradingApiBinding, 6);
        // Wraps marketQuotesFactory from the line above rather than a binding.
        quotesMappingFactory = new storage.MappingFactory(marketQuotesFactory, 2);
        apiPreferenceStoreFactory = new storage.PreferenceStoreFactory(tradingApiBinding, 4);
        remotePaymentFactory = new payment.PaymentFactory(tradingApiBinding, 7);
        this.remoteLocalInstrumentFactory = new interactor.LocalInstrumentFactory(tradingApiBinding, 6);
        this.apiStatusCheckFactory = new status.StatusCheckFactory(tradingApiBinding, 6);
        // Shares accountSelectionFactory and sessionDataFactory, both from initializeCore, with
        // the trade factory, plus four instances built just above.
        this.ordersViewModelFactory = new orders.OrdersViewModelFactory(coreFactory, accountSelectionFactory,
                apiPreferenceStoreFactory, sessionDataFactory, remotePaymentFactory, remoteLocalInstrumentFactory,
                apiStatusCheckFactory, errorMapperFactory, configFactory);
        this.apiDeleteFactory = new usecase.DeleteFactory(tradingApiBinding, 1);
        this.supportGuestMappingFactory = new storage.MappingFactory(supportGuestCacheBinding, 0);
        // apiDeleteFactory and supportGuestMappingFactory are assigned just before this call; the
        // positions factory also shares selectionCacheBinding with the other screen factories.
        positionsViewModelFactory = new positions.PositionsViewModelFactory(apiDeleteFactory,
                supportGuestMappingFactory, coreFactory, selectionCacheBinding);
    }
}

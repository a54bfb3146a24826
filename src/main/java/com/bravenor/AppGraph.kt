/*
 * Builds the app's dependency graph by hand from one Application. The plain properties (version
 * name, device id and name, user agent and the three MutableStateFlow stores) are set in
 * declaration order when the graph is constructed. Nearly everything else is a lazy property,
 * built on its first read and then shared by every object that names it. The few get() properties
 * look their value up again, or build a new object, on each read. Requests go through one Json, a
 * Retrofit provider and an OkHttp provider into mapiApi, mobileApi (which adds an authorization
 * interceptor built on mapiApi) and paymentProviderVersionsApi. Use cases and holders are wired
 * from these, and viewModelFactory maps each view-model class to a Provider that builds a new view
 * model from the shared objects on every request.
 */
package com.bravenor

import android.app.Application
import android.content.SharedPreferences
import android.net.ConnectivityManager
import androidx.biometric.BiometricManager
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.preference.PreferenceManager
import androidx.room.Room
import app.database.migration.AppDatabaseMigrations
import app.database.migration.SharedPreferencesLanguageSource
import app.database.migration.StreetNumberFeatureFlag
import app.di.ApiServiceFactory
import app.di.ApiServiceProvider
import app.di.AppsFlyerProvider
import app.di.BuildIdProvider
import app.di.DefaultProviderHolder
import app.di.DeviceNameProvider
import app.di.JsonConfigurator
import app.di.JsonConverterFactoryProvider
import app.di.KeyStoreKeyProvider
import app.di.LoggedApiServiceProvider
import app.di.OkHttpClientProvider
import app.di.RetrofitProvider
import app.di.ViewModelFactory
import app.maintenance.MaintenanceEntity
import app.remote.MapiApi
import app.remote.MobileApi
import app.remote.PaymentProviderVersionsApi
import com.bravenor.data.local.AppDatabase
import com.google.firebase.analytics.FirebaseAnalytics
import connectivity.ConnectivityInterceptorProvider
import dagger.internal.Factory
import javax.inject.Provider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.serialization.json.Json
import network.interceptor.AuthorizationInterceptor
import network.interceptor.BaseUrlInterceptor
import network.interceptor.MaintenanceInterceptor
import network.interceptor.ContentTypeInterceptor
import network.interceptor.RetryInterceptor
import network.interceptor.UserAgentInterceptor
import token.AccessToken
import Vb.AuthAppSetupViewModel
import account.resetpassword.AccountResetPasswordViewModel
import addbalance.AddBalanceViewModel
import aldetia.step2.PaTransferStep2ViewModel
import alnedex.AlneDexViewModel
import app.account.adddemoaccount.AddDemoAccountViewModel
import app.account.state.AccountFlowHolder
import app.account.state.AccountStateHolder
import app.account.state.DocumentListHolder
import app.account.state.EntryListHolder
import app.account.state.ItemListHolder
import app.account.state.LegalDocumentListHolder
import app.account.state.ListStateHolder
import app.account.state.NotificationListHolder
import app.account.state.PageState
import app.account.state.SingleStateHolder
import app.account.state.SymbolListHolder
import app.account.state.WalletHolder
import app.account.state.WalletsTransactionsHolder
import app.addbankaccount.AddBankAccountViewModel
import app.analytics.AnalyticsEventLogger
import app.analytics.AppsFlyerLogger
import app.analytics.FirebaseLogger
import app.biometric.BiometricAvailabilityChecker
import app.biometric.GetEncryptedSignInDataUseCase
import app.biometric.PreferencesCleaner
import app.bravovex.FenteFenDocumentsViewModel
import app.campaign.success.CreateCampaignAccountSuccessViewModel
import app.classification2.GetClassificationQuestionsUseCase
import app.classification2.GetClassificationTestInfoUseCase
import app.classification2.GetClassificationTestStatusUseCase
import app.classification2.UploadClassificationTestDocumentsUseCase
import app.contest.viewmodel.ContestCampaignViewModel
import app.core.storage.LocaleHolder
import app.core.storage.PreferencesCache
import app.cybero.CybeRoViewModel
import app.dashboard.MainCarouselPreferencesReader
import app.dashboard.MainCarouselPreferencesWriter
import app.dashboard.NotificationsBadgeHolder
import app.dashboard.NotificationsBannerHolder
import app.dashboard.NotificationsListHolder
import app.dashboard.SecondaryCarouselPreferencesReader
import app.dashboard.SecondaryCarouselPreferencesWriter
import app.dashboard.viewmodel.DashboardViewModel
import app.data.trustdevice.GetTrustDeviceDataUseCase
import app.data.trustdevice.SaveTrustDeviceDataUseCase
import app.data.trustdevice.TrustDeviceRenewalChecker
import app.data.trustdevice.TrustDeviceUseCase
import app.dateformat.GetDateFormatsUseCase
import app.dateformat.ObserveUserHolder
import app.dateformat.SetDateFormatTypeUseCase
import app.demoaccount.AddDepositUseCase
import app.demoaccount.AppPreferencesStore
import app.demoaccount.CreateDemoTradingAccountUseCase
import app.demoaccount.DemoAccountCurrenciesUseCase
import app.demoaccount.DemoAccountTypesUseCase
import app.demoaccount.DemoTradingAccountsUseCase
import app.demoaccount.GetAccountClassificationTypesUseCase
import app.demoaccount.LocalPreferencesStore
import app.demoaccount.SessionPreferencesStore
import app.demoaccount.SettingsPreferencesStore
import app.document.ui.DocumentManagementViewModel
import app.document.usecase.AuthenticationServiceHolder
import app.document.usecase.CaptureImageFromCameraUseCase
import app.document.usecase.ClearDocumentsUseCase
import app.document.usecase.ContextHolder
import app.document.usecase.DeleteDocumentUseCase
import app.document.usecase.DeleteUploadedDocumentUseCase
import app.document.usecase.FileDeleter
import app.document.usecase.GetDocumentTypesUseCase
import app.document.usecase.GetDocumentsGeneralStatusUseCase
import app.document.usecase.GetDocumentsUseCase
import app.document.usecase.GetNciHistoryItemUseCase
import app.document.usecase.GetRequiredDocumentsUseCase
import app.document.usecase.IntroducingBrokerDocumentKeys
import app.document.usecase.NewUploadDocumentsUseCase
import app.document.usecase.RalnoNorSelector
import app.document.usecase.TestPhotoRepository
import app.document.usecase.UpdateNciHistoryUseCase
import app.document.usecase.UploadDocumentsUseCase
import app.dralator.DralaTorResultViewModel
import app.dralator.EldeVexViewModel
import app.history.ui.TransactionHistoryViewModel
import app.ib.AgreementKeyMap
import app.ib.GetBeldeVanAvailableCurrenciesUseCase
import app.ib.GetCalnoRixTestUseCase
import app.ib.GetCybeRoUseCase
import app.ib.GetDralaTorResultsUseCase
import app.ib.GetIbRalnoNorUseCase
import app.ib.GetIbReferralUrlUseCase
import app.ib.GetIbReportsUseCase
import app.ib.GetLoyaltyTiersUseCase
import app.ib.GetUserIbProgramsUseCase
import app.ib.IsDralaTorEnabledUseCase
import app.ib.LoyaltyTierParams
import app.ib.PollUserIbProgramsUseCase
import app.ib.RedeemIbRewardUseCase
import app.ib.ReferralCodePreferences
import app.ib.ReferralCodeStore
import app.ib.RefreshUserIbInfoUseCase
import app.ib.UserIbInfoHolder
import app.ib.loyalty.SolvoViaProgramViewModel
import app.ib.promo.IbPromoMaterialViewModel
import app.ib.promolink.FenteFenPromoLinkViewModel
import app.ib.thankyou.ThankYouViewModel
import app.jalnonor.filter.JalnoNorFilterViewModel
import app.language.settings.SelectLanguageViewModel
import app.leverage.AccountLeverageViewModel
import app.login.LoginViewModel
import app.luckydraw.SetLuckyDrawVisibilityUseCase
import app.misalio.usecase.GetUpdateBrisaRenQuestionsUseCase
import app.misalio.usecase.SubmitKycDormantUpdateInfoUseCase
import app.misalio.usecase.SubmitMisaLioInfoUseCase
import app.newsletter.SetNewsletterSubscriptionUseCase
import app.notification.FilterSilentNotificationsUseCase
import app.notification.GetDashboardNotificationsUseCase
import app.notification.GetNotificationPreferencesUseCase
import app.notification.GetNotificationsUseCase
import app.notification.IsEmptyNotificationsUseCase
import app.notification.MarkAllNotificationsReadUseCase
import app.notification.MarkNotificationDeletedUseCase
import app.notification.MarkNotificationReadUseCase
import app.notification.NotificationPagingSource
import app.notification.NotificationUseCaseArgs
import app.notification.ObserveUnreadNotificationsUseCase
import app.notification.RefreshDashboardNotificationItemsUseCase
import app.notification.RefreshUnreadNotificationsUseCase
import app.notification.UnreadNotificationsStore
import app.notification.UpdateNotificationPreferencesUseCase
import app.notification.list.NotificationListViewModel
import app.pa.usecase.CreateDepositFromPaTransactionUseCase
import app.pa.usecase.GetPaWalletAvailableCurrenciesUseCase
import app.pa.usecase.ValidateClientDetailsUseCase
import app.payment.details.DepositPaymentDetailsViewModel
import app.payment.details.WithdrawPaymentDetailsViewModel
import app.pellatra.PellaTraViewModel
import app.phonechange.PhoneChangeViewModel
import app.readdocument.ReadDocumentViewModel
import app.register.leadstep6.LeadStep6ViewModel
import app.register.nci.NciViewModel
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.riskwarning.GetRiskWarningInfoUseCase
import app.selranex.ui.SelraNexViewModel
import app.settings.tab.SettingsTabViewModel
import app.settings.telrania.TelraNiaFormViewModel
import app.signin.CanUseBiometricSignInUseCase
import app.signin.ChangeCommunicationLanguageUseCase
import app.signin.ChangeUserPasswordUseCase
import app.signin.ContainerHolder
import app.signin.GetCountriesUseCase
import app.signin.GetNationalitiesUseCase
import app.signin.GetRegulatedCountriesUseCase
import app.signin.GetUserIncomingReservedUseCase
import app.signin.GetUserPrimaryEmailUseCase
import app.signin.GetVerifiedPhonesUseCase
import app.signin.IsSignInDataInvalidUseCase
import app.signin.LoadSignInDataUseCase
import app.signin.LoginUseCase
import app.signin.LogoutUseCase
import app.signin.RefreshUserUseCase
import app.signin.SendUserPasswordResetEmailUseCase
import app.signin.SessionTokenSaver
import app.signin.SignInDependencies
import app.signin.UserDataResetCoordinator
import app.signin.UserDataStore
import app.signin.UserSessionFactory
import app.signin.ValidateIntroducingBrokerUseCase
import app.theme.prefs.NightModeStore
import app.transaction.usecase.AcceptPaymentAgentUseCase
import app.transaction.usecase.CancelTransactionUseCase
import app.transaction.usecase.CreateDepositTransactionUseCase
import app.transaction.usecase.CreateTransferFromTaTransactionUseCase
import app.transaction.usecase.CreateTransferToTaTransactionUseCase
import app.transaction.usecase.CreateTransferTransactionUseCase
import app.transaction.usecase.CreateWithdrawTransactionUseCase
import app.transaction.usecase.GetPaymentAgentInfoUseCase
import app.transaction.usecase.RefreshLatestTransactionsUseCase
import app.transaction.usecase.TransactionMinLimitsUseCase
import app.transfer.overview2.TransferOverviewViewModel
import app.twofactor.Activate2FAMethodUseCase
import app.twofactor.ActivateGoogleAuthenticatorUseCase
import app.twofactor.Deactivate2FAMethodUseCase
import app.twofactor.Get2FAMethodsUseCase
import app.twofactor.Get2FAUserSettingsUseCase
import app.twofactor.GetGoogleAuthenticatorKeyUseCase
import app.twofactor.GetTwoFATypesUseCase
import app.ui.bankdetails.MyBankAccountsViewModel
import app.ui.binding.DocumentCreateViewModel
import app.ui.bindings.PhoneVerifyViewModel
import app.ui.click.PhoneActionsDialogViewModel
import app.ui.handlers.KycUploadAddressViewModel
import app.ui.listeners.FenteFenPromoImageViewModel
import app.ui.nci.NciFailViewModel
import app.ui.register.BrisaRenIntroViewModel
import app.usecase.GetAnswersListUseCase
import app.usecase.GetBrisaRenStatusUseCase
import app.usecase.GetPriteLinUseCase
import app.usecase2.DownloadFileUseCase
import app.usecase2.ExchangeRateHolder
import app.usecase2.GetSupportContactsUseCase
import app.usecase2.IsDeviceRiskDetectedUseCase
import app.usecase2.IsUpdateRequiredUseCase
import app.usecase2.ObserveMaintenanceModeUseCase
import app.usecase2.PasswordResetAttemptsUseCase
import app.usecase2.PhoneNumberLookupUseCase
import app.usecase2.UrlLocalizer
import app.usecase2.ValidatorHolder
import app.user.db.InProgressUserDao
import bankaccount.usecase.AddBankAccountUseCase
import bankaccount.usecase.GetBankAccountDetailsUseCase
import beldevan.BeldeVanViewModel
import campaign.CampaignPreferences
import campaign.GetCampaignsListUseCase
import campaign.GetCampaignsUseCase
import campaign.GetContestCampaignInfoUseCase
import campaign.GetContestCampaignResultsUseCase
import campaign.GetDashboardCampaignUseCase
import campaign.GetRebateCampaignInfoUseCase
import campaign.GetRebateCampaignResultsUseCase
import campaign.IsCampaignMenuItemEnabledUseCase
import campaign.IsEligibleForLuckyDrawUseCase
import campaign.SharedPreferencesHolder
import campaign.results.RebateCampaignResultsViewModel
import campaignlist.CampaignListViewModel
import closeaccount.CloseAccountViewModel
import com.bravenor.app.document.usecase.CheckDocumentFileUseCase
import com.bravenor.ui.changepassword.ChangePasswordViewModel
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel
import com.bravenor.ui.history.filter.HistoryFilterViewModel
import com.bravenor.ui.main.SignInViewModel
import com.bravenor.ui.payment.paymentagentconfirm.PaymentAgentConfirmationViewModel
import com.bravenor.ui.payment.transfer.TransferViewModel
import com.bravenor.ui.phone.PhoneNumbersViewModel
import com.bravenor.ui.register.brisaren.BrisaRenViewModel
import com.bravenor.ui.register.brisaren.upload.QuadaZaViewModel
import com.bravenor.ui.register.lead.step1.LeadStep1ViewModel
import com.bravenor.ui.register.lead.step4.LeadStep4ViewModel
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterViewModel
import com.bravenor.ui.settings.classification.ClassificationViewModel
import com.bravenor.ui.settings.ib.registration.CalnoRixViewModel
import com.bravenor.ui.settings.telrania.menu.IxraVexViewModel
import com.bravenor.ui.twofactorauthlogin.TwoFactorAuthLoginViewModel
import cyrerel.CyreRelViewModel
import dashboard.WalletViewModel
import dashboard.account.AccountViewModel
import deposit.provider.PaymentProviderViewModel
import document.intro.DocumentIntroViewModel
import dorritro.BrisaRenFailureOutroViewModel
import dorritro.BrisaRenSuccessOutroViewModel
import emailverify.EmailVerifyViewModel
import exchangerate.ExchangeRateApi
import featureflags.GetFeatureFlagsUseCase
import files.DocumentWriter
import guidelines.GuidelinesViewModel
import ib.materials.info.FenteFenInfoState
import ib.materials.info.FenteFenInfoViewModel
import ib.promo.GetPromoLandingPagesUseCase
import ib.promo.GetPromoLanguagesUseCase
import ib.promo.GetPromoMaterialOptionsUseCase
import ib.promo.GetPromoMaterialsUseCase
import ib.promo.IbPromoUseCases
import ib.questionnaire.IBQuestionnaireViewModel
import ibinfo.IbInfoViewModel
import jalnonor.JalnoNorViewModel
import kyc.upload.actions.KycUploadViewModel
import lead.LeadStep2ViewModel
import misalio.MisaLioViewModel
import nationality.NationalityViewModel
import notification.details.NotificationDetailsViewModel
import notification.preferences.NotificationPreferencesViewModel
import notificationcenter.NotificationCenterViewModel
import pa.transfer.overview.PaTransferOverviewViewModel
import passwordvalidation.GetPasswordValidationRulesUseCase
import pelletix.PelleTixProgramViewModel
import phone.AddPhoneUseCase
import phone.CancelUserPhoneVerificationUseCase
import phone.CompleteUserPhoneVerificationUseCase
import phone.DeletePhoneUseCase
import phone.SetPrimaryPhoneUseCase
import phone.StartUserPhoneVerificationUseCase
import pritelin.PriteLinViewModel
import pritelin.detail.InfoDetailViewModel
import profile.MyProfileViewModel
import raltevex.RalteVexViewModel
import recoverycodes.RecoveryCodesViewModel
import register.lead.step3.LeadStep3ViewModel
import register.lead.step5.LeadStep5ViewModel
import registration2.CancelLeadPhoneVerificationUseCase
import registration2.ChangeLeadPhoneNumberUseCase
import registration2.ClearRegistrationDataUseCase
import registration2.CompleteLeadPhoneVerificationUseCase
import registration2.CreateAccountUseCase
import registration2.CreateLeadRecordUseCase
import registration2.DeleteInProgressUserUseCase
import registration2.GetBrisaRenQuestionsUseCase
import registration2.GetCampaignInfoUseCase
import registration2.GetCountryByLocationUseCase
import registration2.GetCountryRegistrationFieldsUseCase
import registration2.GetDefaultWalletsUseCase
import registration2.GetLanguagesUseCase
import registration2.GetLeadRecordUseCase
import registration2.GetLeadRecordUserUseCase
import registration2.GetRalnoNorUseCase
import registration2.GetRegistrationStepsUseCase
import registration2.GetSubmittedBrisaRenIdUseCase
import registration2.GetTinUnAvailableReasonsUseCase
import registration2.InProgressLeadRecordStore
import registration2.LanguagePreferences
import registration2.LeadRecordDaoHolder
import registration2.ObserveInProgressLeadRecordUseCase
import registration2.ObserveInProgressUserUseCase
import registration2.ObserveRegistrationFlowUseCase
import registration2.RegistrationPreferences
import registration2.RegistrationUserRepository
import registration2.RegulatorPreferences
import registration2.RegulatorsRepository
import registration2.ResendLeadVerificationEmailByEmailUseCase
import registration2.ResendLeadVerificationEmailUseCase
import registration2.SaveInProgressLeadRecordUseCase
import registration2.SecondaryPreferencesHolder
import registration2.SglLinkPreferences
import registration2.StartLeadPhoneVerificationUseCase
import registration2.SubmitTestAnswersUseCase
import registration2.UploadBrisaRenDocumentUseCase
import security.SecuritySettingsViewModel
import seldador.SeldaDorViewModel
import seldador.wallet.PaWalletViewModel
import session.CounterHolder
import session.SessionTimeoutObserver
import settings.twofactorauth.TwoFactorAuthSettingsConfirmationViewModel
import settings.twofactorauth.TwoFactorAuthSettingsViewModel
import solbeTec.PaTransferStep1ViewModel
import telrania.FetchCyreRelUseCase
import telrania.GetTelraNiaFormAnswersUseCase
import telrania.GetTelraNiaFormQuestionsUseCase
import telrania.IsFieldMatchesPatternUseCase
import telrania.SubmitTelraNiaFormAnswersUseCase
import tradingaccount.usecase.ChangeAccountLeverageUseCase
import tradingaccount.usecase.ChangeTaPasswordUseCase
import tradingaccount.usecase.CreateCampaignTradingAccountUseCase
import tradingaccount.usecase.CreateTradingAccountUseCase
import tradingaccount.usecase.GetAccountTypesUseCase
import tradingaccount.usecase.GetCampaignSupportedCurrenciesUseCase
import tradingaccount.usecase.GetFilteredTradingPlatformsUseCase
import tradingaccount.usecase.GetLeveragesForPlatformUseCase
import tradingaccount.usecase.GetPlatformSupportedCurrenciesUseCase
import tradingaccount.usecase.GetTradingAccountsConfigurationUseCase
import tradingaccount.usecase.GetTradingPlatformsByProductIdUseCase
import tradingaccount.usecase.RefreshTradingAccountsUseCase
import tradingaccount.usecase.ResetTaPasswordUseCase
import tradingaccount.usecase.TradingAccountCacheStore
import tradingaccount.usecase.TradingAccountContainerHolder
import tradingaccount.usecase.TradingAccountSettingsStore
import tradingaccount.usecase.TradingAccountUseCaseHolder
import tradingaccount.usecase.TradingAccountsProvider
import tradingaccount.usecase.UserPreferences
import transfer.target.TransferTargetViewModel
import trustdevice.TrustDeviceViewModel
import twofactorauth.Resend2FACodeUseCase
import twofactorauth.TwoFactorAuthLoginUseCase
import twofactorusecase.GetRecoveryCodesUseCase
import ui.clicks.PromoIntroState
import ui.clicks.PromoIntroViewModel
import ui.country.CountryViewModel
import ui.futuresinfo.FuturesInfoViewModel
import ui.payment.success.PaymentSuccessViewModel
import ui.reset.ResetViewModel
import ui.selranex.reports.IbReportsViewModel
import ui.splash.SplashViewModel
import unauthorized.UnauthorizedRepository
import usecase.GetExchangeRateOnIntervalUseCase
import validation.Validator
import w8benpdf.DownloadTelraNiaPdfViewModel
import wallet.CreateWalletUseCase
import wallet.GetPaymentProviderParametersUseCase
import wallet.GetPaymentProvidersUseCase
import wallet.GetWalletAllTimeRewardUseCase
import wallet.GetWalletPendingRewardUseCase
import wallet.ObserveWalletsUseCase
import wallet.SetLastViewedWalletPositionUseCase
import wallet.RefreshWalletsUseCase
import wallet.WalletContainerHolder
import wallet.WalletPositionStore

/**
 * The application's object graph, wired by hand: the library objects (preferences, Json, OkHttp,
 * Retrofit and the three APIs, the Room database), then the app's own classes, each created once on
 * first use, and the view-model factory with a provider for every view model that the screens ask for.
 */
internal class AppGraph(private val application: Application) {

    /**
     * Read once when the graph is constructed. The cast throws ClassCastException if the
     * provider's value is not a String, so construction fails rather than carrying a wrong type.
     * userAgent and featureFlags both reuse this value.
     */
    val versionName = DefaultProviderHolder.instance.get() as String
    /**
     * Read eagerly at construction and passed unchanged to the view models that log analytics
     * events: account, BeldeVan, wallet, PA wallet, payment provider, payment success and both
     * payment details screens.
     */
    val deviceId: String = BuildIdProvider.BuildIdProviderHolder.INSTANCE.get()
    /**
     * Read once with the graph, like deviceId, and handed to the same analytics-logging view
     * models, so every view model sees the value taken when the graph was created.
     */
    val deviceName: String = DeviceNameProvider.DeviceNameProviderHolder.INSTANCE.get()
    /**
     * Depends on versionName, so it has to stay below it. The same string is passed to both
     * UserAgentInterceptor instances: the one in okHttpClientProvider and the one in
     * paymentProviderVersionsApi.
     */
    val userAgent = "BravenorAndroid/$versionName"

    /**
     * The application's default SharedPreferences, opened on first read. This one object backs
     * localeProvider, AuthorizationInterceptor, LogoutUseCase's neighbours and every preference
     * reader, writer, holder and store below.
     */
    val preferences: SharedPreferences by lazy { PreferenceManager.getDefaultSharedPreferences(application) }
    /**
     * A getter, not a stored value, so each read asks the application again. TestPhotoRepository
     * and DocumentWriter receive the resolver once, when they are first built.
     */
    val contentResolver get() = application.contentResolver
    /**
     * Looked up on first read. okHttpClientProvider reaches it through a Provider only when the
     * connectivity interceptor is built, and IsUpdateRequiredUseCase receives it directly.
     */
    val connectivityManager: ConnectivityManager by lazy { application.getSystemService(ConnectivityManager::class.java) }
    /**
     * Created on first read and used only by BiometricAvailabilityChecker, which the login, lead
     * step 5 and 6 and settings tab view models take as their biometric-state use case.
     */
    val biometricManager by lazy { BiometricManager.from(application) }
    /**
     * A getter over the process-wide lifecycle owner; SessionTimeoutObserver captures the
     * lifecycle value when it is first built and keeps it.
     */
    val processLifecycle get() = ProcessLifecycleOwner.get().lifecycle
    /**
     * One analytics instance shared by AuthorizationInterceptor, SessionTokenSaver, LogoutUseCase,
     * SessionTimeoutObserver and FirebaseLogger, so all of them log through the same object.
     */
    val analytics by lazy { FirebaseAnalytics.getInstance(application) }
    /**
     * Taken from its provider holder on first read and wrapped only by AppsFlyerLogger, the second
     * logger inside analyticsEventLogger.
     */
    val appsFlyer by lazy { AppsFlyerProvider.AppsFlyerProviderHolder.INSTANCE.get() }
    /**
     * The same cipher object is the cryptoService of LoadSignInDataUseCase, SignInDependencies and
     * UserDataStore, so saved sign-in data is written and read back through one key source.
     */
    val loginKeyCipher by lazy { KeyStoreKeyProvider.KeyStoreKeyProviderHolder.INSTANCE.get() }
    /**
     * Language source over the shared preferences. GetNotificationsUseCase, most locale-aware API
     * use cases, LocaleHolder, UrlLocalizer and some view models read the locale through this one
     * instance.
     */
    val localeProvider by lazy { SharedPreferencesLanguageSource(preferences) }
    /**
     * Created on first read from symbolListHolder and versionName. GetFeatureFlagsUseCase gets
     * that same holder as its featureFlagsContainer, and this one object goes to every view model
     * and use case below that takes featureFlags.
     */
    val featureFlags by lazy { StreetNumberFeatureFlag(symbolListHolder, versionName) }

    // Session and maintenance state that the interceptors and use cases share.
    val tokenDao = MutableStateFlow<AccessToken?>(null)
    /**
     * Starts null and exists from construction. The same flow goes to every MaintenanceInterceptor
     * made by okHttpClientProvider and paymentProviderVersionsApi, and to
     * ObserveMaintenanceModeUseCase, which SignInViewModel holds.
     */
    val maintenanceDao = MutableStateFlow<MaintenanceEntity?>(null)
    /**
     * Starts false. UnreadNotificationsStore and RefreshUnreadNotificationsUseCase both receive
     * this flow, so the unread flag they work on is one shared value.
     */
    val unreadNotificationsDao = MutableStateFlow(false)

    /**
     * Opened through Room on first read. The 22 migrations chain each schema version to the next,
     * from 1 through 23, so a stored database at any version from 1 to 22 upgrades step by step;
     * with no destructive fallback set, Room fails on open when no migration path exists. A new
     * schema version needs its migration appended to this list.
     */
    val appDatabase: AppDatabase by lazy {
        // The name given here selects the database file; a different name would open a separate,
        // empty database instead of migrating the existing one.
        Room.databaseBuilder(application, AppDatabase::class.java, "bravenor-database")
            .addMigrations(
                AppDatabaseMigrations.MIGRATION_1_2, AppDatabaseMigrations.MIGRATION_2_3,
                AppDatabaseMigrations.MIGRATION_3_4, AppDatabaseMigrations.MIGRATION_4_5,
                AppDatabaseMigrations.MIGRATION_5_6, AppDatabaseMigrations.MIGRATION_6_7,
                AppDatabaseMigrations.MIGRATION_7_8, AppDatabaseMigrations.MIGRATION_8_9,
                AppDatabaseMigrations.MIGRATION_9_10, AppDatabaseMigrations.MIGRATION_10_11,
                AppDatabaseMigrations.MIGRATION_11_12, AppDatabaseMigrations.MIGRATION_12_13,
                AppDatabaseMigrations.MIGRATION_13_14, AppDatabaseMigrations.MIGRATION_14_15,
                AppDatabaseMigrations.MIGRATION_15_16, AppDatabaseMigrations.MIGRATION_16_17,
                AppDatabaseMigrations.MIGRATION_17_18, AppDatabaseMigrations.MIGRATION_18_19,
                AppDatabaseMigrations.MIGRATION_19_20, AppDatabaseMigrations.MIGRATION_20_21,
                AppDatabaseMigrations.MIGRATION_21_22, AppDatabaseMigrations.MIGRATION_22_23,
            )
            .build()
    }
    /**
     * These DAO properties are getters, so each read asks the database again; only the first read
     * of any of them builds appDatabase. The primary DAO holds the in-progress lead record, which
     * is observed, saved, deleted and cleared through it.
     */
    val inProgressLeadRecordDao get() = appDatabase.primaryDao()
    /**
     * The secondary DAO is what ObserveInProgressUserUseCase and RegistrationUserRepository take
     * as their inProgressUserDao; ClearRegistrationDataUseCase and DeleteInProgressUserUseCase
     * instead get the separate InProgressUserDao object built further down.
     */
    val userTransactionsDao get() = appDatabase.secondaryDao()
    /**
     * The tertiary DAO goes to the lead-record lookup, lead phone verification start and cancel,
     * lead record creation, LeadRecordDaoHolder and ClearRegistrationDataUseCase.
     */
    val leadRecordDao get() = appDatabase.tertiaryDao()
    /**
     * The quaternary DAO is shared by GetRiskWarningInfoUseCase and
     * GetRiskWarningByLegalEntityUseCase, so both read and write one risk-warning table set.
     */
    val riskWarningDao get() = appDatabase.quaternaryDao()

    // Network: Json, the OkHttp and Retrofit builders, and the three APIs built from them.
    val json: Json by lazy { Json(builderAction = JsonConfigurator) }
    /**
     * Retrofit builder shared by all three APIs. counterHolder is passed through a Factory lambda,
     * so it is read only when the provider asks, and the converter uses the single json instance
     * that the JSON-parsing use cases also receive.
     */
    private val retrofitProvider by lazy {
        RetrofitProvider(Factory { counterHolder }, JsonConverterFactoryProvider(Provider { json }))
    }
    /**
     * Interceptors are passed as Provider lambdas, so each one is constructed only when the client
     * builder asks, and each call to a lambda creates a new interceptor. mapiApi and mobileApi
     * share this builder; paymentProviderVersionsApi does not use it.
     */
    private val okHttpClientProvider by lazy {
        OkHttpClientProvider(
            hostInterceptorProvider = Provider { BaseUrlInterceptor(counterHolder) },
            userAgentInterceptorProvider = Provider { UserAgentInterceptor(userAgent) },
            contentTypeInterceptorProvider = Provider { ContentTypeInterceptor() },
            maintenanceInterceptorProvider = Provider { MaintenanceInterceptor(maintenanceDao) },
            retryInterceptorProvider = Provider { RetryInterceptor() },
            noConnectionInterceptorProvider = ConnectivityInterceptorProvider(Provider { connectivityManager }),
        )
    }
    /**
     * Built from the shared Retrofit and OkHttp providers with no authorization interceptor. Use
     * cases whose parameters are named unauthorizedApiService or unAuthService, along with the
     * lead, country, language and registration calls, receive this API.
     */
    val mapiApi: MapiApi by lazy { LoggedApiServiceProvider(retrofitProvider, okHttpClientProvider).get() }
    /**
     * The same two providers plus an AuthorizationInterceptor. Building that interceptor reads
     * mapiApi, tokenDao, preferences, appDatabase and analytics, so it also creates mapiApi and
     * the database if they do not exist yet.
     */
    val mobileApi: MobileApi by lazy {
        ApiServiceProvider(retrofitProvider, okHttpClientProvider, Provider {
            AuthorizationInterceptor(mapiApi, tokenDao, preferences, appDatabase, analytics)
        }).get()
    }
    /**
     * Built by a separate factory that receives only a user-agent and a maintenance interceptor
     * provider, not okHttpClientProvider. IsUpdateRequiredUseCase is the only user of this API in
     * the graph.
     */
    val paymentProviderVersionsApi: PaymentProviderVersionsApi by lazy {
        ApiServiceFactory(
            retrofitProvider,
            Provider { UserAgentInterceptor(userAgent) },
            Provider { MaintenanceInterceptor(maintenanceDao) },
        ).get()
    }

    // The app's own classes.
    val counterHolder by lazy { CounterHolder() }
    /**
     * One holder with two roles: featureFlags reads through it, and GetFeatureFlagsUseCase
     * receives it as featureFlagsContainer, so both work on the same instance.
     */
    val symbolListHolder by lazy { SymbolListHolder() }
    /**
     * Wraps the shared unreadNotificationsDao flow; ObserveUnreadNotificationsUseCase reads the
     * unread state only through this store.
     */
    val unreadNotificationsStore by lazy { UnreadNotificationsStore(unreadNotificationsDao = unreadNotificationsDao) }
    /**
     * Assigned after construction to the view models wired with .also below, always together with
     * refreshUnreadNotificationsUseCase.
     */
    val observeUnreadNotificationsUseCase by lazy { ObserveUnreadNotificationsUseCase(unreadNotificationsStore = unreadNotificationsStore) }
    /**
     * The user container. UserSessionFactory, RefreshUserUseCase, the user phone verification
     * cancel and complete use cases and ContainerHolder all receive this same instance.
     */
    val accountStateHolder by lazy { AccountStateHolder() }
    /**
     * Passed as observeUserUseCase to many view models and to the notification, ObserveUserHolder,
     * primary-email and verified-phone use cases, all of which see the user through
     * accountStateHolder.
     */
    val userSessionFactory by lazy { UserSessionFactory(userContainer = accountStateHolder) }
    /**
     * Created with no arguments and handed to GetNotificationsUseCase as its
     * filterNotificationsUseCase.
     */
    val notificationUseCaseArgs by lazy { NotificationUseCaseArgs() }
    /**
     * Shared by the unread refresh, the dashboard notifications, the paging source and the empty
     * check, so all four query notifications through one object and one locale source.
     */
    val getNotificationsUseCase by lazy { GetNotificationsUseCase(
        apiService = mobileApi, localeProvider = localeProvider, filterNotificationsUseCase = notificationUseCaseArgs,
    ) }
    /**
     * Reads the user through userSessionFactory, fetches through getNotificationsUseCase and
     * receives the same unreadNotificationsDao flow that UnreadNotificationsStore wraps.
     */
    val refreshUnreadNotificationsUseCase by lazy { RefreshUnreadNotificationsUseCase(
        observeUserUseCase = userSessionFactory, getNotificationsUseCase = getNotificationsUseCase,
        unreadNotifications = unreadNotificationsDao,
    ) }
    /**
     * The authenticator key and activation use cases below go together to AuthAppSetupViewModel as
     * its get-key and activate pair.
     */
    val getGoogleAuthenticatorKeyUseCase by lazy { GetGoogleAuthenticatorKeyUseCase(apiService = mobileApi) }
    val activateGoogleAuthenticatorUseCase by lazy { ActivateGoogleAuthenticatorUseCase(apiService = mobileApi) }
    /**
     * Only AccountResetPasswordViewModel receives this.
     */
    val resetTaPasswordUseCase by lazy { ResetTaPasswordUseCase(apiService = mobileApi) }
    /**
     * The only dependency of AddBalanceViewModel; it takes the API as a parameter named service.
     */
    val addDepositUseCase by lazy { AddDepositUseCase(service = mobileApi) }
    /**
     * Built with no dependencies and shared by BrisaRenViewModel, ClassificationViewModel,
     * PaTransferStep2ViewModel and DocumentCreateViewModel, where it is passed as
     * checkPhotoFileUseCase.
     */
    val checkDocumentFileUseCase by lazy { CheckDocumentFileUseCase() }
    /**
     * Built on mapiApi. Both payment details screens, PA transfer step 2 and TransferViewModel
     * take it as getTransactionMinLimitsUseCase.
     */
    val transactionMinLimitsUseCase by lazy { TransactionMinLimitsUseCase(apiService = mapiApi) }
    /**
     * Shared by PaTransferStep2ViewModel and PaymentProviderViewModel.
     */
    val getPaymentAgentInfoUseCase by lazy { GetPaymentAgentInfoUseCase(apiService = mobileApi) }
    /**
     * Built on mapiApi; AlneDexViewModel is its only user, as alneDexUseCase.
     */
    val unauthorizedRepository by lazy { UnauthorizedRepository(unauthorizedApiService = mapiApi) }
    /**
     * The reading side of referral codes. Login, sign-in, two-factor login and AlneDex take it as
     * getReferralCodeUseCase, LeadStep4 as referralCodeResolver and GetCampaignInfoUseCase as its
     * own getReferralCodeUseCase.
     */
    val referralCodeStore by lazy { ReferralCodeStore(preferences = preferences) }
    /**
     * The saving side, passed as saveReferralCodeUseCase to the login, two-factor login, AlneDex
     * and lead step 5 and 6 view models.
     */
    val referralCodePreferences by lazy { ReferralCodePreferences(preferences = preferences) }
    /**
     * Holds the same tokenDao flow as AuthorizationInterceptor, LogoutUseCase,
     * SessionTimeoutObserver and SignInDependencies, so all of them share one token state. It is
     * the onLoginSuccessUseCase of the login, sign-in, lead step 5 and 6, two-factor login and
     * AlneDex view models.
     */
    val sessionTokenSaver by lazy { SessionTokenSaver(tokenDao = tokenDao, preferences = preferences, analytics = analytics) }
    /**
     * Used directly and also inside getFilteredTradingPlatformsUseCase, so both paths share one
     * instance.
     */
    val getTradingPlatformsByProductIdUseCase by lazy { GetTradingPlatformsByProductIdUseCase(apiService = mobileApi) }
    /**
     * Passed as getTradingAccountsInfoUseCase to AccountViewModel, AddAccountViewModel and
     * AddDemoAccountViewModel.
     */
    val getFilteredTradingPlatformsUseCase by lazy { GetFilteredTradingPlatformsUseCase(
        apiService = mobileApi, getTradingPlatformsByProductIdUseCase = getTradingPlatformsByProductIdUseCase,
    ) }
    /**
     * The demo types, leverages, classification types, creation and currencies use cases feed
     * AddDemoAccountViewModel; leverages also serve AccountViewModel and AddAccountViewModel.
     */
    val demoAccountTypesUseCase by lazy { DemoAccountTypesUseCase(apiService = mobileApi) }
    val getLeveragesForPlatformUseCase by lazy { GetLeveragesForPlatformUseCase(apiService = mobileApi) }
    val getAccountClassificationTypesUseCase by lazy { GetAccountClassificationTypesUseCase(apiService = mobileApi) }
    val createDemoTradingAccountUseCase by lazy { CreateDemoTradingAccountUseCase(service = mobileApi) }
    val demoAccountCurrenciesUseCase by lazy { DemoAccountCurrenciesUseCase(apiService = mobileApi) }
    /**
     * Built without arguments; AddDemoAccountViewModel takes it as
     * getPlatformsWithAllowedToOpenDemoAccountUseCase.
     */
    val tradingAccountUseCaseHolder by lazy { TradingAccountUseCaseHolder() }
    /**
     * The RalnoNor container shared by GetRalnoNorUseCase, RalnoNorSelector and
     * IntroducingBrokerDocumentKeys, so the get, filter and IB filter all work on one list holder.
     */
    val legalDocumentListHolder by lazy { LegalDocumentListHolder() }
    /**
     * Built on mapiApi with the locale. In most view models that take it, it is paired with
     * ralnoNorSelector as the get and filter use cases.
     */
    val getRalnoNorUseCase by lazy { GetRalnoNorUseCase(
        service = mapiApi, ralnoNorContainer = legalDocumentListHolder, localeProvider = localeProvider,
    ) }
    /**
     * Also passed to GetRegistrationStepsUseCase as its filterRalnoNorUseCase.
     */
    val ralnoNorSelector by lazy { RalnoNorSelector(ralnoNorContainer = legalDocumentListHolder) }
    /**
     * Shared by AddBankAccountViewModel and MyBankAccountsViewModel, and by
     * DocumentManagementViewModel.
     */
    val getDocumentsUseCase by lazy { GetDocumentsUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Container shared by UploadDocumentsUseCase and ClearDocumentsUseCase, so the upload and
     * clear use cases act on the same document list.
     */
    val documentListHolder by lazy { DocumentListHolder() }
    /**
     * Used by AddBankAccount, KycUploadAddress and the register-package DocumentUploadViewModel;
     * the overview-package DocumentUploadViewModel uploads through newUploadDocumentsUseCase
     * instead.
     */
    val uploadDocumentsUseCase by lazy { UploadDocumentsUseCase(uploadedDocumentsContainer = documentListHolder, apiService = mobileApi) }
    val addBankAccountUseCase by lazy { AddBankAccountUseCase(apiService = mobileApi) }
    /**
     * FenteFenDocumentsViewModel's only source of IB RalnoNor documents.
     */
    val getIbRalnoNorUseCase by lazy { GetIbRalnoNorUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Wallet container shared by ObserveWalletsUseCase, RefreshWalletsUseCase,
     * WalletContainerHolder and RefreshLatestTransactionsUseCase.
     */
    val walletsTransactionsHolder by lazy { WalletsTransactionsHolder() }
    /**
     * The observe side over walletsTransactionsHolder, passed as observeWalletsUseCase to the
     * wallet, account, transfer, history filter, reports and campaign success view models.
     */
    val observeWalletsUseCase by lazy { ObserveWalletsUseCase(walletContainer = walletsTransactionsHolder) }
    /**
     * The refresh side over the same container as observeWalletsUseCase.
     */
    val refreshWalletsUseCase by lazy { RefreshWalletsUseCase(apiService = mobileApi, walletContainer = walletsTransactionsHolder) }
    /**
     * The trading-account container. TradingAccountsProvider, RefreshTradingAccountsUseCase,
     * TradingAccountContainerHolder and ContainerHolder all receive this instance.
     */
    val singleStateHolder by lazy { SingleStateHolder() }
    /**
     * The observe side over singleStateHolder, passed as observeTradingAccountsUseCase.
     */
    val tradingAccountsProvider by lazy { TradingAccountsProvider(tradingAccountContainer = singleStateHolder) }
    /**
     * The refresh side over the same singleStateHolder.
     */
    val refreshTradingAccountsUseCase by lazy { RefreshTradingAccountsUseCase(apiService = mobileApi, tradingAccountContainer = singleStateHolder) }
    /**
     * ContestCampaignViewModel takes this and the results use case on the next line.
     */
    val getContestCampaignInfoUseCase by lazy { GetContestCampaignInfoUseCase(apiService = mobileApi) }
    val getContestCampaignResultsUseCase by lazy { GetContestCampaignResultsUseCase(apiService = mobileApi) }
    /**
     * Shared by CybeRoViewModel and JalnoNorFilterViewModel.
     */
    val getCybeRoUseCase by lazy { GetCybeRoUseCase(apiService = mobileApi) }
    /**
     * Used by the CybeRo, FenteFen and promo material view models and inside
     * pollUserIbProgramsUseCase; CalnoRixViewModel takes it as getAvailableIbProgramsUseCase.
     */
    val getUserIbProgramsUseCase by lazy { GetUserIbProgramsUseCase(apiService = mobileApi) }
    /**
     * Referral URL with the locale; used by CybeRo, FenteFen, the promo link screen and the IB
     * questionnaire.
     */
    val getIbReferralUrlUseCase by lazy { GetIbReferralUrlUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Reader of the main carousel flag. DashboardViewModel and SelraNexViewModel take both the
     * reader and writer; UserDataResetCoordinator takes only the writer.
     */
    val mainCarouselPreferencesReader by lazy { MainCarouselPreferencesReader(preferences = preferences) }
    val mainCarouselPreferencesWriter by lazy { MainCarouselPreferencesWriter(preferences = preferences) }
    /**
     * Dashboard notifications container shared by the banner, badge and list holders,
     * RefreshDashboardNotificationItemsUseCase and ContainerHolder.
     */
    val listStateHolder by lazy { ListStateHolder() }
    /**
     * Observed by DashboardViewModel as its main carousel items.
     */
    val notificationsBannerHolder by lazy { NotificationsBannerHolder(dashboardNotificationsContainer = listStateHolder) }
    /**
     * Secondary carousel counterpart of the main reader and writer, wired to the same view models
     * and the same reset coordinator.
     */
    val secondaryCarouselPreferencesReader by lazy { SecondaryCarouselPreferencesReader(preferences = preferences) }
    val secondaryCarouselPreferencesWriter by lazy { SecondaryCarouselPreferencesWriter(preferences = preferences) }
    /**
     * Observed as the secondary carousel items by both DashboardViewModel and SelraNexViewModel.
     */
    val notificationsBadgeHolder by lazy { NotificationsBadgeHolder(dashboardNotificationsContainer = listStateHolder) }
    /**
     * Shared by getDashboardCampaignUseCase and AddAccountViewModel.
     */
    val getCampaignsUseCase by lazy { GetCampaignsUseCase(apiService = mobileApi) }
    val getDashboardCampaignUseCase by lazy { GetDashboardCampaignUseCase(getCampaignsUseCase = getCampaignsUseCase) }
    /**
     * Shared by the dashboard notifications use case and NotificationPreferencesViewModel.
     */
    val getNotificationPreferencesUseCase by lazy { GetNotificationPreferencesUseCase(apiService = mobileApi) }
    /**
     * Has no dependencies; GetDashboardNotificationsUseCase takes it as
     * filterSilentNotificationsUseCase.
     */
    val filterSilentNotificationsUseCase by lazy { FilterSilentNotificationsUseCase() }
    /**
     * Combines the user, notifications, notification preferences and the silent filter into one
     * use case.
     */
    val getDashboardNotificationsUseCase by lazy { GetDashboardNotificationsUseCase(
        observeUserUseCase = userSessionFactory, getNotificationsUseCase = getNotificationsUseCase,
        getNotificationPreferencesUseCase = getNotificationPreferencesUseCase,
        filterSilentNotificationsUseCase = filterSilentNotificationsUseCase,
    ) }
    /**
     * Draws on the dashboard campaign and dashboard notifications use cases and holds
     * listStateHolder as its dashboardNotificationsContainer.
     */
    val refreshDashboardNotificationItemsUseCase by lazy { RefreshDashboardNotificationItemsUseCase(
        getDashboardCampaignUseCase = getDashboardCampaignUseCase,
        getDashboardNotificationsUseCase = getDashboardNotificationsUseCase,
        dashboardNotificationsContainer = listStateHolder,
    ) }
    /**
     * Holds accountStateHolder as its userContainer; shared by many view models and by
     * pollUserIbProgramsUseCase.
     */
    val refreshUserUseCase by lazy { RefreshUserUseCase(apiService = mobileApi, userContainer = accountStateHolder, localeProvider = localeProvider) }
    /**
     * Shared by the dashboard, settings tab, sign-in and QuadaZa view models.
     */
    val getBrisaRenStatusUseCase by lazy { GetBrisaRenStatusUseCase(apiService = mobileApi) }
    /**
     * Uses preferences as well as the API; DashboardViewModel takes it as
     * isLuckyDrawVisibleUseCase.
     */
    val isEligibleForLuckyDrawUseCase by lazy { IsEligibleForLuckyDrawUseCase(apiService = mobileApi, preferences = preferences) }
    /**
     * Shared by the dashboard, document intro, document management, settings tab and sign-in view
     * models.
     */
    val getDocumentsGeneralStatusUseCase by lazy { GetDocumentsGeneralStatusUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Passed as getLanguageSpecificWebsiteUseCase to the dashboard, futures info, IxraVex,
     * PelleTix and settings tab view models.
     */
    val urlLocalizer by lazy { UrlLocalizer(localeProvider = localeProvider) }
    /**
     * Support-contacts container. GetSupportContactsUseCase receives it, and many view models read
     * it as supportContactsContainer.
     */
    val walletHolder by lazy { WalletHolder() }
    /**
     * Shared by document management, the overview-package upload view model, KYC address upload
     * and MisaLio.
     */
    val getDocumentTypesUseCase by lazy { GetDocumentTypesUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Shared by DocumentIntroViewModel and DocumentManagementViewModel.
     */
    val getRequiredDocumentsUseCase by lazy { GetRequiredDocumentsUseCase(apiService = mobileApi) }
    /**
     * Shared by document management and the overview-package upload view model.
     */
    val getNciHistoryItemUseCase by lazy { GetNciHistoryItemUseCase(apiService = mobileApi) }
    /**
     * Document management deletes through this; the overview-package upload view model deletes
     * through deleteUploadedDocumentUseCase instead.
     */
    val deleteDocumentUseCase by lazy { DeleteDocumentUseCase(apiService = mobileApi) }
    val getDralaTorResultsUseCase by lazy { GetDralaTorResultsUseCase(apiService = mobileApi) }
    /**
     * IB info container shared by RefreshUserIbInfoUseCase, UserIbInfoHolder and ContainerHolder.
     */
    val accountFlowHolder by lazy { AccountFlowHolder() }
    /**
     * Used by the FenteFen, SelraNex and SolvoVia view models.
     */
    val refreshUserIbInfoUseCase by lazy { RefreshUserIbInfoUseCase(apiService = mobileApi, userIbInfoContainer = accountFlowHolder) }
    /**
     * The observe side over the same accountFlowHolder container.
     */
    val userIbInfoHolder by lazy { UserIbInfoHolder(userIbInfoContainer = accountFlowHolder) }
    /**
     * Shared by the FenteFen and SelraNex view models.
     */
    val isDralaTorEnabledUseCase by lazy { IsDralaTorEnabledUseCase(apiService = mobileApi) }
    /**
     * Only TransactionHistoryViewModel receives this.
     */
    val cancelTransactionUseCase by lazy { CancelTransactionUseCase(apiService = mobileApi) }
    val getLoyaltyTiersUseCase by lazy { GetLoyaltyTiersUseCase(apiService = mobileApi) }
    val redeemIbRewardUseCase by lazy { RedeemIbRewardUseCase(apiService = mobileApi) }
    /**
     * Locale wrapper passed to SolvoViaProgramViewModel as getAppLanguageIdUseCase.
     */
    val localeHolder by lazy { LocaleHolder(localeProvider = localeProvider) }
    /**
     * Built without arguments; SolvoViaProgramViewModel takes it as
     * findPresentableTierFromGroupUseCase.
     */
    val loyaltyTierParams by lazy { LoyaltyTierParams() }
    /**
     * The promo languages and landing pages use cases both go to IbPromoMaterialViewModel.
     */
    val getPromoLanguagesUseCase by lazy { GetPromoLanguagesUseCase(apiService = mobileApi) }
    val getPromoLandingPagesUseCase by lazy { GetPromoLandingPagesUseCase(apiService = mobileApi) }
    /**
     * Countries container held only by GetCountriesUseCase.
     */
    val itemListHolder by lazy { ItemListHolder() }
    /**
     * Built on mapiApi and shared by many view models and by getRegulatedCountriesUseCase.
     */
    val getCountriesUseCase by lazy { GetCountriesUseCase(apiService = mapiApi, countriesContainer = itemListHolder) }
    /**
     * SelectLanguageViewModel's savePreferredLanguageUseCase; the next line is its get
     * counterpart.
     */
    val preferencesCache by lazy { PreferencesCache(preferences = preferences) }
    /**
     * Fully qualified, because the usecase2 and registration2 packages also have a class named
     * PreferencesHolder.
     */
    val storagePreferencesHolder by lazy { app.core.storage.PreferencesHolder(preferences = preferences) }
    /**
     * Language selection changes lucky draw visibility through this preference writer.
     */
    val setLuckyDrawVisibilityUseCase by lazy { SetLuckyDrawVisibilityUseCase(preferences = preferences) }
    val changeCommunicationLanguageUseCase by lazy { ChangeCommunicationLanguageUseCase(apiService = mobileApi) }
    val changeAccountLeverageUseCase by lazy { ChangeAccountLeverageUseCase(apiService = mobileApi) }
    /**
     * Gives AccountLeverageViewModel trading accounts by id from singleStateHolder.
     */
    val tradingAccountContainerHolder by lazy { TradingAccountContainerHolder(tradingAccountContainer = singleStateHolder) }
    /**
     * Holds the trading-account, IB-info, dashboard-notification and user containers. It is passed
     * as clearUserCacheUseCase, so only these four containers are reached through it;
     * walletsTransactionsHolder, documentListHolder and the other holders are not among its
     * arguments.
     */
    val containerHolder by lazy { ContainerHolder(
        tradingAccountContainer = singleStateHolder, userIbInfoContainer = accountFlowHolder,
        dashboardNotificationsContainer = listStateHolder, userContainer = accountStateHolder,
    ) }
    /**
     * Campaign-menu state in preferences: the reset coordinator takes it as
     * setCampaignMenuStateUseCase and SettingsTabViewModel as getCampaignMenuStateUseCase.
     */
    val sharedPreferencesHolder by lazy { SharedPreferencesHolder(preferences = preferences) }
    /**
     * The usecase2 PreferencesHolder: the reset coordinator uses it to clear last-viewed wallet
     * positions, and SignInViewModel as isFirstTimeInAppUseCase.
     */
    val usecase2PreferencesHolder by lazy { app.usecase2.PreferencesHolder(preferences = preferences) }
    /**
     * Gathers the cleanup that LoginUseCase runs as clearSessionDataUseCase: user caches, both
     * carousel flags, campaign menu state and last-viewed wallet positions.
     */
    val userDataResetCoordinator by lazy { UserDataResetCoordinator(
        clearUserCacheUseCase = containerHolder, setMainCarouselHiddenUseCase = mainCarouselPreferencesWriter,
        setSecondaryCarouselHiddenUseCase = secondaryCarouselPreferencesWriter,
        setCampaignMenuStateUseCase = sharedPreferencesHolder,
        clearLastViewedWalletPositionsUseCase = usecase2PreferencesHolder,
    ) }
    /**
     * Reads trust-device data from preferences with the shared json; the renewal checker on the
     * next line wraps it.
     */
    val getTrustDeviceDataUseCase by lazy { GetTrustDeviceDataUseCase(json = json, preferences = preferences) }
    /**
     * Shared by LoginUseCase and TwoFactorAuthLoginUseCase as isTrustDevicePromptRequiredUseCase.
     */
    val trustDeviceRenewalChecker by lazy { TrustDeviceRenewalChecker(getTrustDeviceDataUseCase = getTrustDeviceDataUseCase) }
    /**
     * Unauthenticated login over mapiApi with the reset coordinator and the trust-device checks.
     * The login, sign-in and lead step 5 and 6 view models share this one instance.
     */
    val loginUseCase by lazy { LoginUseCase(
        unauthorizedApiService = mapiApi, clearSessionDataUseCase = userDataResetCoordinator,
        getTrustDeviceDataUseCase = getTrustDeviceDataUseCase,
        isTrustDevicePromptRequiredUseCase = trustDeviceRenewalChecker,
    ) }
    /**
     * Encrypted sign-in data in preferences; the biometric checker, the loader and
     * SignInDependencies all read through this one object.
     */
    val getEncryptedSignInDataUseCase by lazy { GetEncryptedSignInDataUseCase(preferences = preferences) }
    /**
     * Combines the platform BiometricManager with the stored encrypted sign-in data.
     */
    val biometricAvailabilityChecker by lazy { BiometricAvailabilityChecker(
        biometricManager = biometricManager, getEncryptedSignInDataUseCase = getEncryptedSignInDataUseCase,
    ) }
    /**
     * Loads sign-in data with the loginKeyCipher and the shared json.
     */
    val loadSignInDataUseCase by lazy { LoadSignInDataUseCase(
        json = json, cryptoService = loginKeyCipher, getEncryptedSignInDataUseCase = getEncryptedSignInDataUseCase,
    ) }
    /**
     * Built on the loader; canUseBiometricSignInUseCase combines it with the biometric check.
     */
    val isSignInDataInvalidUseCase by lazy { IsSignInDataInvalidUseCase(loadSignInDataUseCase = loadSignInDataUseCase) }
    /**
     * LoginViewModel and TwoFactorAuthLoginViewModel take this as isBiometricsSetupReadyUseCase.
     */
    val canUseBiometricSignInUseCase by lazy { CanUseBiometricSignInUseCase(
        getBiometricStateUseCase = biometricAvailabilityChecker,
        isSignInDataInvalidUseCase = isSignInDataInvalidUseCase,
    ) }
    /**
     * The lead record lookup, the next two observers and the lead-user fetch over mapiApi are the
     * four inputs of ObserveRegistrationFlowUseCase.
     */
    val getLeadRecordUseCase by lazy { GetLeadRecordUseCase(leadRecordDao = leadRecordDao) }
    val observeInProgressLeadRecordUseCase by lazy { ObserveInProgressLeadRecordUseCase(inProgressLeadRecordDao = inProgressLeadRecordDao) }
    val observeInProgressUserUseCase by lazy { ObserveInProgressUserUseCase(inProgressUserDao = userTransactionsDao) }
    val getLeadRecordUserUseCase by lazy { GetLeadRecordUserUseCase(apiService = mapiApi) }
    /**
     * Shared by LoginViewModel and SignInViewModel.
     */
    val observeRegistrationFlowUseCase by lazy { ObserveRegistrationFlowUseCase(
        getLeadRecordUseCase = getLeadRecordUseCase,
        observeInProgressLeadRecordUseCase = observeInProgressLeadRecordUseCase,
        observeInProgressUserUseCase = observeInProgressUserUseCase,
        getLeadRecordUserUseCase = getLeadRecordUserUseCase,
    ) }
    /**
     * A separate object built on the whole database, not the secondaryDao getter;
     * ClearRegistrationDataUseCase and DeleteInProgressUserUseCase use it.
     */
    val inProgressUserDao by lazy { InProgressUserDao(appDatabase) }
    /**
     * Clears through three stores: the primary DAO, the InProgressUserDao above and the tertiary
     * DAO. Email verify, lead step 4, login and phone verify share it.
     */
    val clearRegistrationDataUseCase by lazy { ClearRegistrationDataUseCase(
        inProgressLeadRecordDao = inProgressLeadRecordDao, inProgressUserDao = inProgressUserDao,
        leadRecordDao = leadRecordDao,
    ) }
    /**
     * Fetches through mapiApi and holds riskWarningDao; the by-legal-entity use case below reads
     * the same DAO.
     */
    val getRiskWarningInfoUseCase by lazy { GetRiskWarningInfoUseCase(apiService = mapiApi, riskWarningDao = riskWarningDao) }
    /**
     * Takes only the DAO; many registration, document and sign-in view models receive it.
     */
    val getRiskWarningByLegalEntityUseCase by lazy { GetRiskWarningByLegalEntityUseCase(riskWarningDao = riskWarningDao) }
    /**
     * A getter, so every read builds a new NotificationPagingSource. NotificationListViewModel's
     * provider reads it once per view model, so each view model gets its own source.
     */
    val notificationPagingSource get() = NotificationPagingSource(getNotificationsUseCase = getNotificationsUseCase)
    /**
     * Both this and the delete use case below go to NotificationListViewModel.
     */
    val markAllNotificationsReadUseCase by lazy { MarkAllNotificationsReadUseCase(apiService = mobileApi) }
    val markNotificationDeletedUseCase by lazy { MarkNotificationDeletedUseCase(apiService = mobileApi) }
    /**
     * Parses parameters with the shared json; used by both payment details screens and the
     * payment-agent confirmation.
     */
    val getPaymentProviderParametersUseCase by lazy { GetPaymentProviderParametersUseCase(localeProvider = localeProvider, json = json, apiService = mobileApi) }
    /**
     * Passed as getLatestExchangeRateUseCase to both payment details view models and to
     * ExchangeRateHolder.
     */
    val exchangeRateApi by lazy { ExchangeRateApi(apiService = mobileApi) }
    /**
     * The two loggers below are combined into analyticsEventLogger, which view models receive
     * instead of either logger alone.
     */
    val firebaseLogger by lazy { FirebaseLogger(analytics = analytics) }
    val appsFlyerLogger by lazy { AppsFlyerLogger(analytics = appsFlyer) }
    /**
     * Shared by the account, BeldeVan, wallet, PA wallet, payment provider, payment success and
     * payment details view models.
     */
    val analyticsEventLogger by lazy { AnalyticsEventLogger(
        logFirebaseAnalyticsEventUseCase = firebaseLogger, logAppsflyerAnalyticsUseCase = appsFlyerLogger,
    ) }
    /**
     * Shared by both payment details view models and MyBankAccountsViewModel.
     */
    val getBankAccountDetailsUseCase by lazy { GetBankAccountDetailsUseCase(apiService = mobileApi) }
    /**
     * Deposit and withdraw creation each go to the matching payment details view model as
     * createTransactionUseCase; only deposit creation takes the locale.
     */
    val createDepositTransactionUseCase by lazy { CreateDepositTransactionUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    val createWithdrawTransactionUseCase by lazy { CreateWithdrawTransactionUseCase(apiService = mobileApi) }
    /**
     * Used only by the app.phone.add FenteFenViewModel.
     */
    val addPhoneUseCase by lazy { AddPhoneUseCase(apiService = mobileApi) }
    /**
     * Phone lookups over mapiApi for the phone-add screen, lead step 3, MisaLio and phone change.
     */
    val phoneNumberLookupUseCase by lazy { PhoneNumberLookupUseCase(apiService = mapiApi) }
    /**
     * Lead phone change goes to PhoneChangeViewModel; the cancel use case below goes there and to
     * PhoneVerifyViewModel.
     */
    val changeLeadPhoneNumberUseCase by lazy { ChangeLeadPhoneNumberUseCase(apiService = mapiApi) }
    val cancelLeadPhoneVerificationUseCase by lazy { CancelLeadPhoneVerificationUseCase(apiService = mapiApi, leadRecordDao = leadRecordDao) }
    /**
     * Holds the application as its context; ReadDocumentViewModel is its only user.
     */
    val downloadFileUseCase by lazy { DownloadFileUseCase(context = application) }
    /**
     * Built on mapiApi and featureFlags; shared by lead steps 5 and 6.
     */
    val createAccountUseCase by lazy { CreateAccountUseCase(apiService = mapiApi, featureFlags = featureFlags) }
    /**
     * Uses the same InProgressUserDao object as ClearRegistrationDataUseCase.
     */
    val deleteInProgressUserUseCase by lazy { DeleteInProgressUserUseCase(inProgressUserDao = inProgressUserDao) }
    /**
     * The registration2 PreferencesHolder: LeadStep4 takes it as sharedPreferencesHolder, and lead
     * steps 5 and 6 and SplashViewModel as deleteUserDataFromLinksUseCase.
     */
    val registration2PreferencesHolder by lazy { registration2.PreferencesHolder(sharedPreferences = preferences) }
    /**
     * Only NciViewModel receives this.
     */
    val updateNciHistoryUseCase by lazy { UpdateNciHistoryUseCase(apiService = mobileApi) }
    /**
     * A third view over listStateHolder; SelraNexViewModel uses it as
     * observeSelraNexCarouselItemsUseCase.
     */
    val notificationsListHolder by lazy { NotificationsListHolder(dashboardNotificationsContainer = listStateHolder) }
    /**
     * Clears biometric data. LogoutUseCase, SignInDependencies, ChangePasswordViewModel,
     * SettingsTabViewModel and SignInViewModel share it.
     */
    val preferencesCleaner by lazy { PreferencesCleaner(preferences = preferences) }
    /**
     * Holds mobileApi, the token flow, the database, analytics and the biometric cleaner; every
     * view model that takes logoutUseCase shares this instance.
     */
    val logoutUseCase by lazy { LogoutUseCase(
        apiService = mobileApi, tokenDao = tokenDao, appDatabase = appDatabase, analytics = analytics,
        clearBiometricsDataUseCase = preferencesCleaner,
    ) }
    /**
     * Night-mode pair for SettingsTabViewModel: this object is getNightModeUseCase and
     * nightModeStore is setNightModeUseCase.
     */
    val prefsAppPreferences by lazy { app.theme.prefs.AppPreferences(preferences = preferences) }
    val nightModeStore by lazy { NightModeStore(preferences = preferences) }
    val setNewsletterSubscriptionUseCase by lazy { SetNewsletterSubscriptionUseCase(apiService = mobileApi) }
    /**
     * SettingsTabViewModel's setCampaignMenuStateUseCase.
     */
    val campaignPreferences by lazy { CampaignPreferences(preferences = preferences) }
    /**
     * Shared by AddAccountViewModel, SettingsTabViewModel and TelraNiaFormViewModel.
     */
    val getTelraNiaFormAnswersUseCase by lazy { GetTelraNiaFormAnswersUseCase(apiService = mobileApi) }
    /**
     * Built on mapiApi; used by lead step 3 and the settings tab.
     */
    val getLanguagesUseCase by lazy { GetLanguagesUseCase(apiService = mapiApi) }
    /**
     * Date formats container held by GetDateFormatsUseCase.
     */
    val entryListHolder by lazy { EntryListHolder() }
    val getDateFormatsUseCase by lazy { GetDateFormatsUseCase(apiService = mobileApi, dateFormatsContainer = entryListHolder) }
    val setDateFormatTypeUseCase by lazy { SetDateFormatTypeUseCase(apiService = mobileApi) }
    /**
     * Used only by SettingsTabViewModel.
     */
    val isCampaignMenuItemEnabledUseCase by lazy { IsCampaignMenuItemEnabledUseCase(apiService = mobileApi) }
    /**
     * Parses with the shared json and the locale; used by BrisaRen intro and the settings tab.
     */
    val getBrisaRenQuestionsUseCase by lazy { GetBrisaRenQuestionsUseCase(localeProvider = localeProvider, json = json, apiService = mobileApi) }
    /**
     * The TelraNia question, submit and pattern-check use cases feed TelraNiaFormViewModel; the
     * pattern check, which takes no arguments, also serves lead step 4.
     */
    val getTelraNiaFormQuestionsUseCase by lazy { GetTelraNiaFormQuestionsUseCase(apiService = mobileApi, json = json) }
    val submitTelraNiaFormAnswersUseCase by lazy { SubmitTelraNiaFormAnswersUseCase(apiService = mobileApi) }
    val isFieldMatchesPatternUseCase by lazy { IsFieldMatchesPatternUseCase() }
    /**
     * The three transfer creators go together to TransferOverviewViewModel.
     */
    val createTransferTransactionUseCase by lazy { CreateTransferTransactionUseCase(apiService = mobileApi) }
    val createTransferToTaTransactionUseCase by lazy { CreateTransferToTaTransactionUseCase(apiService = mobileApi) }
    val createTransferFromTaTransactionUseCase by lazy { CreateTransferFromTaTransactionUseCase(apiService = mobileApi) }
    /**
     * Copies photos to cache using the application and the content resolver read when it is built;
     * BrisaRen, classification and document create take it as copyPhotoToCacheUseCase.
     */
    val testPhotoRepository by lazy { TestPhotoRepository(context = application, contentResolver = contentResolver) }
    /**
     * Used only by DocumentCreateViewModel.
     */
    val captureImageFromCameraUseCase by lazy { CaptureImageFromCameraUseCase(context = application) }
    /**
     * Holds documentListHolder. DocumentCreateViewModel takes it as addDocumentsForUploadUseCase;
     * BrisaRenSuccessOutro and the register-package upload view model as clearDocumentsUseCase.
     */
    val clearDocumentsUseCase by lazy { ClearDocumentsUseCase(documentListHolder = documentListHolder) }
    /**
     * Holds the process lifecycle, the token flow and analytics; it is reached only through
     * authenticationServiceHolder.
     */
    val sessionTimeoutObserver by lazy { SessionTimeoutObserver(processLifecycle = processLifecycle, tokenDao = tokenDao, analytics = analytics) }
    /**
     * Passed as setFilePickerOpenedUseCase to the BrisaRen, classification and document create
     * view models.
     */
    val authenticationServiceHolder by lazy { AuthenticationServiceHolder(authenticationService = sessionTimeoutObserver) }
    /**
     * The lead start, cancel and complete use cases use mapiApi, the user ones mobileApi; all six
     * go to PhoneVerifyViewModel, and the user cancel and complete also hold accountStateHolder.
     */
    val startLeadPhoneVerificationUseCase by lazy { StartLeadPhoneVerificationUseCase(apiService = mapiApi, leadRecordDao = leadRecordDao) }
    val startUserPhoneVerificationUseCase by lazy { StartUserPhoneVerificationUseCase(apiService = mobileApi) }
    val cancelUserPhoneVerificationUseCase by lazy { CancelUserPhoneVerificationUseCase(apiService = mobileApi, userContainer = accountStateHolder) }
    val completeLeadPhoneVerificationUseCase by lazy { CompleteLeadPhoneVerificationUseCase(apiService = mapiApi) }
    val completeUserPhoneVerificationUseCase by lazy { CompleteUserPhoneVerificationUseCase(apiService = mobileApi, userContainer = accountStateHolder) }
    /**
     * The promo options, materials and ibPromoUseCases feed FenteFenPromoImageViewModel.
     */
    val getPromoMaterialOptionsUseCase by lazy { GetPromoMaterialOptionsUseCase(apiService = mobileApi) }
    val getPromoMaterialsUseCase by lazy { GetPromoMaterialsUseCase(apiService = mobileApi) }
    /**
     * Built without arguments and used as getPromoImageHtmlUseCase.
     */
    val ibPromoUseCases by lazy { IbPromoUseCases() }
    /**
     * The all-time and pending reward and reserved-amount use cases go to BeldeVanViewModel.
     */
    val getWalletAllTimeRewardUseCase by lazy { GetWalletAllTimeRewardUseCase(apiService = mobileApi) }
    val getWalletPendingRewardUseCase by lazy { GetWalletPendingRewardUseCase(apiService = mobileApi) }
    val getUserIncomingReservedUseCase by lazy { GetUserIncomingReservedUseCase(apiService = mobileApi) }
    val getBeldeVanAvailableCurrenciesUseCase by lazy { GetBeldeVanAvailableCurrenciesUseCase(apiService = mobileApi) }
    /**
     * Shared by the BeldeVan, PA wallet and wallet view models.
     */
    val createWalletUseCase by lazy { CreateWalletUseCase(apiService = mobileApi) }
    /**
     * Set and get of the last-viewed wallet position, both over preferences, for the BeldeVan and
     * wallet view models.
     */
    val setLastViewedWalletPositionUseCase by lazy { SetLastViewedWalletPositionUseCase(preferences = preferences) }
    val walletPositionStore by lazy { WalletPositionStore(preferences = preferences) }
    /**
     * RebateCampaignResultsViewModel takes this and the results use case below.
     */
    val getRebateCampaignInfoUseCase by lazy { GetRebateCampaignInfoUseCase(apiService = mobileApi) }
    val getRebateCampaignResultsUseCase by lazy { GetRebateCampaignResultsUseCase(apiService = mobileApi) }
    /**
     * A getter, so every read builds a new use case; CampaignListViewModel's provider reads it
     * once per view model.
     */
    val getCampaignsListUseCase get() = GetCampaignsListUseCase(apiService = mobileApi)
    /**
     * ChangePasswordViewModel takes both the user and the trading-account password change.
     */
    val changeUserPasswordUseCase by lazy { ChangeUserPasswordUseCase(apiService = mobileApi) }
    val changeTaPasswordUseCase by lazy { ChangeTaPasswordUseCase(apiService = mobileApi) }
    /**
     * Holds both APIs and the locale; ChangePasswordViewModel and LeadStep5ViewModel share it.
     */
    val getPasswordValidationRulesUseCase by lazy { GetPasswordValidationRulesUseCase(
        unAuthService = mapiApi, authService = mobileApi, localeProvider = localeProvider,
    ) }
    /**
     * Account types, plain creation and campaign creation all serve AddAccountViewModel.
     */
    val getAccountTypesUseCase by lazy { GetAccountTypesUseCase(apiService = mobileApi) }
    val createTradingAccountUseCase by lazy { CreateTradingAccountUseCase(apiService = mobileApi) }
    val createCampaignTradingAccountUseCase by lazy { CreateCampaignTradingAccountUseCase(apiService = mobileApi) }
    /**
     * Holds both APIs; AddAccountViewModel and lead step 4 use it.
     */
    val validateIntroducingBrokerUseCase by lazy { ValidateIntroducingBrokerUseCase(apiService = mobileApi, unauthorizedApiService = mapiApi) }
    /**
     * Campaign and platform currency lists for AddAccountViewModel.
     */
    val getCampaignSupportedCurrenciesUseCase by lazy { GetCampaignSupportedCurrenciesUseCase(apiService = mobileApi) }
    val getPlatformSupportedCurrenciesUseCase by lazy { GetPlatformSupportedCurrenciesUseCase(apiService = mobileApi) }
    /**
     * Groups the token flow, preferences, cipher, biometric cleaner and encrypted data;
     * SignInViewModel takes it as observeSignInStateUseCase.
     */
    val signInDependencies by lazy { SignInDependencies(
        tokenDao = tokenDao, preferences = preferences, cryptoService = loginKeyCipher,
        clearBiometricsDataUseCase = preferencesCleaner,
        getEncryptedSignInDataUseCase = getEncryptedSignInDataUseCase,
    ) }
    /**
     * Saves sign-in data with the shared json and the cipher; SignInViewModel's
     * saveSignInDataUseCase.
     */
    val userDataStore by lazy { UserDataStore(json = json, cryptoService = loginKeyCipher, preferences = preferences) }
    /**
     * SignInViewModel's setFirstTimeInAppUseCase.
     */
    val usecase2PreferencesStore by lazy { app.usecase2.PreferencesStore(preferences = preferences) }
    /**
     * Wraps the same maintenanceDao flow the maintenance interceptors hold.
     */
    val observeMaintenanceModeUseCase by lazy { ObserveMaintenanceModeUseCase(maintenanceDao = maintenanceDao) }
    /**
     * The aff-token and sglLinkPreferences objects are used by both GetCampaignInfoUseCase and
     * SignInViewModel.
     */
    val secondaryPreferencesHolder by lazy { SecondaryPreferencesHolder(preferences = preferences) }
    val sglLinkPreferences by lazy { SglLinkPreferences(preferences = preferences) }
    /**
     * Regulators container held by RegulatorsRepository.
     */
    val pageState by lazy { PageState() }
    /**
     * Shared by lead step 2, sign-in and getRegulatedCountriesUseCase as
     * getEntityRegulatorsUseCase.
     */
    val regulatorsRepository by lazy { RegulatorsRepository(service = mapiApi, localeProvider = localeProvider, regulatorsContainer = pageState) }
    /**
     * Built on mapiApi with symbolListHolder as its container; SignInViewModel is its only user.
     */
    val getFeatureFlagsUseCase by lazy { GetFeatureFlagsUseCase(unauthorizedApiService = mapiApi, featureFlagsContainer = symbolListHolder) }
    /**
     * SignInViewModel's dateFormatUpdaterUseCase, built over userSessionFactory.
     */
    val observeUserHolder by lazy { ObserveUserHolder(observeUserUseCase = userSessionFactory) }
    /**
     * Support contacts over mapiApi with walletHolder as container; used by lead step 3 and
     * sign-in.
     */
    val getSupportContactsUseCase by lazy { GetSupportContactsUseCase(apiService = mapiApi, supportContactsContainer = walletHolder) }
    val acceptPaymentAgentUseCase by lazy { AcceptPaymentAgentUseCase(apiService = mobileApi) }
    /**
     * Wraps exchangeRateApi; only getExchangeRateOnIntervalUseCase uses it, and that in turn only
     * in TransferViewModel.
     */
    val exchangeRateHolder by lazy { ExchangeRateHolder(getLatestExchangeRateUseCase = exchangeRateApi) }
    val getExchangeRateOnIntervalUseCase by lazy { GetExchangeRateOnIntervalUseCase(exchangeRateHolder = exchangeRateHolder) }
    /**
     * PhoneNumbersViewModel takes the primary-phone and delete use cases.
     */
    val setPrimaryPhoneUseCase by lazy { SetPrimaryPhoneUseCase(apiService = mobileApi) }
    val deletePhoneUseCase by lazy { DeletePhoneUseCase(apiService = mobileApi) }
    /**
     * Shared by the classification, IB questionnaire, KYC upload and QuadaZa view models.
     */
    val submitTestAnswersUseCase by lazy { SubmitTestAnswersUseCase(apiService = mobileApi) }
    /**
     * Used only by QuadaZaViewModel.
     */
    val getSubmittedBrisaRenIdUseCase by lazy { GetSubmittedBrisaRenIdUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Shared by the KYC upload and QuadaZa view models.
     */
    val uploadBrisaRenDocumentUseCase by lazy { UploadBrisaRenDocumentUseCase(apiService = mobileApi) }
    /**
     * Both this and the store below use the primary DAO. Lead step 1 takes both, lead step 2 only
     * the save, lead step 3 only the store as deleteInProgressLeadRecord.
     */
    val saveInProgressLeadRecordUseCase by lazy { SaveInProgressLeadRecordUseCase(inProgressLeadRecordDao = inProgressLeadRecordDao) }
    val inProgressLeadRecordStore by lazy { InProgressLeadRecordStore(inProgressLeadRecordDao = inProgressLeadRecordDao) }
    /**
     * Shared by lead step 4 and NationalityViewModel.
     */
    val getNationalitiesUseCase by lazy { GetNationalitiesUseCase(apiService = mapiApi) }
    /**
     * Over the secondary DAO; lead step 4's saveInProgressUser.
     */
    val registrationUserRepository by lazy { RegistrationUserRepository(inProgressUserDao = userTransactionsDao) }
    /**
     * Over the tertiary DAO; lead step 4's deleteLeadRecord.
     */
    val leadRecordDaoHolder by lazy { LeadRecordDaoHolder(leadRecordDao = leadRecordDao) }
    val getTinUnAvailableReasonsUseCase by lazy { GetTinUnAvailableReasonsUseCase(apiService = mapiApi) }
    /**
     * Combines the referral code, aff token and link from three preference objects; lead steps 3
     * and 4 take it as getReferralsUseCase.
     */
    val getCampaignInfoUseCase by lazy { GetCampaignInfoUseCase(
        getReferralCodeUseCase = referralCodeStore, getAffTokenUseCase = secondaryPreferencesHolder,
        getSglLinkUseCase = sglLinkPreferences,
    ) }
    /**
     * Used only by lead step 4.
     */
    val getCountryRegistrationFieldsUseCase by lazy { GetCountryRegistrationFieldsUseCase(apiService = mapiApi, localeProvider = localeProvider) }
    /**
     * ralnoNorSelector plus preferences; lead steps 2 to 5 share this instance.
     */
    val getRegistrationStepsUseCase by lazy { GetRegistrationStepsUseCase(filterRalnoNorUseCase = ralnoNorSelector, sharedPreferences = preferences) }
    /**
     * The classification questions, status, info and document upload use cases all go to
     * ClassificationViewModel.
     */
    val getClassificationQuestionsUseCase by lazy { GetClassificationQuestionsUseCase(localeProvider = localeProvider, json = json, apiService = mobileApi) }
    val getClassificationTestStatusUseCase by lazy { GetClassificationTestStatusUseCase(apiService = mobileApi) }
    val getClassificationTestInfoUseCase by lazy { GetClassificationTestInfoUseCase(localeProvider = localeProvider, apiService = mobileApi) }
    val uploadClassificationTestDocumentsUseCase by lazy { UploadClassificationTestDocumentsUseCase(apiService = mobileApi) }
    /**
     * Built without arguments; ClassificationViewModel's removeFileFromCacheUseCase.
     */
    val fileDeleter by lazy { FileDeleter() }
    /**
     * CalnoRixViewModel combines this with introducingBrokerDocumentKeys and agreementKeyMap.
     */
    val getCalnoRixTestUseCase by lazy { GetCalnoRixTestUseCase(localeProvider = localeProvider, json = json, apiService = mobileApi) }
    val introducingBrokerDocumentKeys by lazy { IntroducingBrokerDocumentKeys(ralnoNorContainer = legalDocumentListHolder) }
    val agreementKeyMap by lazy { AgreementKeyMap() }
    /**
     * Built on mapiApi plus the trust-device renewal checker shared with LoginUseCase.
     */
    val twoFactorAuthLoginUseCase by lazy { TwoFactorAuthLoginUseCase(
        unauthorizedApiService = mapiApi, isTrustDevicePromptRequiredUseCase = trustDeviceRenewalChecker,
    ) }
    val resend2FACodeUseCase by lazy { Resend2FACodeUseCase(unauthorizedApiService = mapiApi) }
    /**
     * Trust-device data saver; both trustDeviceUseCase and TwoFactorAuthLoginViewModel hold this
     * instance.
     */
    val saveTrustDeviceDataUseCase by lazy { SaveTrustDeviceDataUseCase(json = json, preferences = preferences) }
    val trustDeviceUseCase by lazy { TrustDeviceUseCase(apiService = mobileApi, saveTrustDeviceDataUseCase = saveTrustDeviceDataUseCase) }
    /**
     * Used only by CyreRelViewModel, as getCyreRelUseCase.
     */
    val fetchCyreRelUseCase by lazy { FetchCyreRelUseCase(service = mobileApi, localeProvider = localeProvider) }
    /**
     * WalletViewModel's observeAvailableWalletCurrenciesUseCase, over walletsTransactionsHolder.
     */
    val walletContainerHolder by lazy { WalletContainerHolder(walletContainer = walletsTransactionsHolder) }
    /**
     * Shared by the PA wallet and wallet view models as refreshLatestTransactionHistory.
     */
    val refreshLatestTransactionsUseCase by lazy { RefreshLatestTransactionsUseCase(
        apiService = mobileApi, walletContainer = walletsTransactionsHolder, localeProvider = localeProvider,
    ) }
    /**
     * This and the six preference objects that follow (skipping the demo accounts use case) give
     * AccountViewModel its show-or-hide settings: inactive, demo, trading and inactive demo
     * accounts, each split into a get and a set object.
     */
    val tradingAccountSettingsStore by lazy { TradingAccountSettingsStore(preferences = preferences) }
    /**
     * Fully qualified because app.theme.prefs also has an AppPreferences class.
     */
    val usecaseAppPreferences by lazy { tradingaccount.usecase.AppPreferences(preferences = preferences) }
    val localPreferencesStore by lazy { LocalPreferencesStore(sharedPreferences = preferences) }
    val appPreferencesStore by lazy { AppPreferencesStore(preferences = preferences) }
    /**
     * AccountViewModel's getDemoTradingAccountsUseCase.
     */
    val demoTradingAccountsUseCase by lazy { DemoTradingAccountsUseCase(apiService = mobileApi) }
    val userPreferences by lazy { UserPreferences(preferences = preferences) }
    val tradingAccountCacheStore by lazy { TradingAccountCacheStore(preferences = preferences) }
    val sessionPreferencesStore by lazy { SessionPreferencesStore(sharedPreferences = preferences) }
    val settingsPreferencesStore by lazy { SettingsPreferencesStore(preferences = preferences) }
    /**
     * Used only by AccountViewModel.
     */
    val getTradingAccountsConfigurationUseCase by lazy { GetTradingAccountsConfigurationUseCase(apiService = mobileApi) }
    /**
     * Used only by PaymentProviderViewModel.
     */
    val getPaymentProvidersUseCase by lazy { GetPaymentProvidersUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * The overview-package DocumentUploadViewModel uploads and deletes through this and the next
     * use case.
     */
    val newUploadDocumentsUseCase by lazy { NewUploadDocumentsUseCase(apiService = mobileApi) }
    val deleteUploadedDocumentUseCase by lazy { DeleteUploadedDocumentUseCase(apiService = mobileApi) }
    /**
     * EmailVerifyViewModel's resend; lead step 3 uses the by-email variant further down.
     */
    val resendLeadVerificationEmailUseCase by lazy { ResendLeadVerificationEmailUseCase(apiService = mapiApi) }
    /**
     * One state object, given to every FenteFenInfoViewModel as its initialState.
     */
    val fenteFenInfoState by lazy { FenteFenInfoState() }
    /**
     * Combines the IB programs fetch with refreshUserUseCase; IBQuestionnaireViewModel is its
     * user.
     */
    val pollUserIbProgramsUseCase by lazy { PollUserIbProgramsUseCase(
        getUserIbProgramsUseCase = getUserIbProgramsUseCase, refreshUserUseCase = refreshUserUseCase,
    ) }
    /**
     * KycUploadViewModel submits MisaLio and dormant-update info through this and the next use
     * case.
     */
    val submitMisaLioInfoUseCase by lazy { SubmitMisaLioInfoUseCase(apiService = mobileApi) }
    val submitKycDormantUpdateInfoUseCase by lazy { SubmitKycDormantUpdateInfoUseCase(apiService = mobileApi) }
    /**
     * Used only by lead step 2.
     */
    val getCountryByLocationUseCase by lazy { GetCountryByLocationUseCase(apiService = mapiApi) }
    /**
     * Lead step 2's setRegistrationStepsUseCase.
     */
    val registration2PreferencesStore by lazy { registration2.PreferencesStore(preferences = preferences) }
    /**
     * Parses with the shared json; MisaLioViewModel only.
     */
    val getUpdateBrisaRenQuestionsUseCase by lazy { GetUpdateBrisaRenQuestionsUseCase(localeProvider = localeProvider, json = json, apiService = mobileApi) }
    /**
     * NotificationDetailsViewModel marks read through this; NotificationPreferencesViewModel
     * updates through the next use case.
     */
    val markNotificationReadUseCase by lazy { MarkNotificationReadUseCase(apiService = mobileApi) }
    val updateNotificationPreferencesUseCase by lazy { UpdateNotificationPreferencesUseCase(apiService = mobileApi) }
    /**
     * Used only by NotificationCenterViewModel.
     */
    val isEmptyNotificationsUseCase by lazy { IsEmptyNotificationsUseCase(
        observeUserUseCase = userSessionFactory, getNotificationsUseCase = getNotificationsUseCase,
    ) }
    /**
     * Used only by PaTransferOverviewViewModel.
     */
    val createDepositFromPaTransactionUseCase by lazy { CreateDepositFromPaTransactionUseCase(apiService = mobileApi) }
    /**
     * Used only by PriteLinViewModel.
     */
    val getPriteLinUseCase by lazy { GetPriteLinUseCase(apiService = mobileApi, localeProvider = localeProvider) }
    /**
     * Built without arguments; InfoDetailViewModel only.
     */
    val getAnswersListUseCase by lazy { GetAnswersListUseCase() }
    /**
     * Holds the application context; RalteVexViewModel takes it as createPhotoPathForCropUseCase.
     */
    val contextHolder by lazy { ContextHolder(context = application) }
    /**
     * RecoveryCodesViewModel gets the codes here and writes files through the DocumentWriter
     * below, built on the content resolver.
     */
    val getRecoveryCodesUseCase by lazy { GetRecoveryCodesUseCase(apiService = mobileApi) }
    val documentWriter by lazy { DocumentWriter(contentResolver = contentResolver) }
    /**
     * Used only by lead step 3.
     */
    val getDefaultWalletsUseCase by lazy { GetDefaultWalletsUseCase(apiService = mapiApi) }
    /**
     * Built on mapiApi, the tertiary DAO and featureFlags; used by lead step 3.
     */
    val createLeadRecordUseCase by lazy { CreateLeadRecordUseCase(apiService = mapiApi, leadRecordDao = leadRecordDao, featureFlags = featureFlags) }
    /**
     * validatorHolder wraps this one Validator; lead step 3 and ResetViewModel take the holder as
     * isEmailValidUseCase.
     */
    val validator by lazy { Validator() }
    val validatorHolder by lazy { ValidatorHolder(validator = validator) }
    val resendLeadVerificationEmailByEmailUseCase by lazy { ResendLeadVerificationEmailByEmailUseCase(apiService = mapiApi) }
    /**
     * Used only by PaWalletViewModel.
     */
    val getPaWalletAvailableCurrenciesUseCase by lazy { GetPaWalletAvailableCurrenciesUseCase(apiService = mobileApi) }
    /**
     * TwoFactorAuthSettingsConfirmationViewModel activates and deactivates through these two.
     */
    val activate2FAMethodUseCase by lazy { Activate2FAMethodUseCase(apiService = mobileApi) }
    val deactivate2FAMethodUseCase by lazy { Deactivate2FAMethodUseCase(apiService = mobileApi) }
    /**
     * Fully qualified trustdevice PreferencesStore, used as deleteTrustDeviceDataUseCase.
     */
    val trustdevicePreferencesStore by lazy { app.data.trustdevice.PreferencesStore(preferences = preferences) }
    /**
     * Two-factor types container held by GetTwoFATypesUseCase.
     */
    val notificationListHolder by lazy { NotificationListHolder() }
    val getTwoFATypesUseCase by lazy { GetTwoFATypesUseCase(apiService = mobileApi, twoFATypesContainer = notificationListHolder) }
    val get2FAUserSettingsUseCase by lazy { Get2FAUserSettingsUseCase(apiService = mobileApi) }
    /**
     * Combines the types and user settings use cases; TwoFactorAuthSettingsViewModel only.
     */
    val get2FAMethodsUseCase by lazy { Get2FAMethodsUseCase(
        get2FATypesUseCase = getTwoFATypesUseCase, get2FAUserSettingsUseCase = get2FAUserSettingsUseCase,
    ) }
    /**
     * The primary email and verified phones both come from userSessionFactory and go to the
     * two-factor settings screen.
     */
    val getUserPrimaryEmailUseCase by lazy { GetUserPrimaryEmailUseCase(observeUserUseCase = userSessionFactory) }
    val getVerifiedPhonesUseCase by lazy { GetVerifiedPhonesUseCase(observeUserUseCase = userSessionFactory) }
    /**
     * Used only by PA transfer step 1.
     */
    val validateClientDetailsUseCase by lazy { ValidateClientDetailsUseCase(apiService = mobileApi) }
    /**
     * One state object, given to every PromoIntroViewModel as its initialState.
     */
    val promoIntroState by lazy { PromoIntroState() }
    /**
     * Combines the countries use case with regulatorsRepository; CountryViewModel only.
     */
    val getRegulatedCountriesUseCase by lazy { GetRegulatedCountriesUseCase(
        getCountriesUseCase = getCountriesUseCase, getEntityRegulatorsUseCase = regulatorsRepository,
    ) }
    /**
     * ResetViewModel takes the attempts use case and the email use case below, both on mapiApi.
     */
    val passwordResetAttemptsUseCase by lazy { PasswordResetAttemptsUseCase(unauthorizedApiService = mapiApi) }
    val sendUserPasswordResetEmailUseCase by lazy { SendUserPasswordResetEmailUseCase(unauthorizedApiService = mapiApi) }
    /**
     * Used only by IbReportsViewModel.
     */
    val getIbReportsUseCase by lazy { GetIbReportsUseCase(apiService = mobileApi) }
    /**
     * Holds the application and mapiApi; SplashViewModel only.
     */
    val isDeviceRiskDetectedUseCase by lazy { IsDeviceRiskDetectedUseCase(context = application, apiService = mapiApi) }
    /**
     * The only user of paymentProviderVersionsApi; it also holds the connectivity manager and
     * counterHolder as hostService.
     */
    val isUpdateRequiredUseCase by lazy { IsUpdateRequiredUseCase(
        apiService = paymentProviderVersionsApi, connectivityManager = connectivityManager,
        hostService = counterHolder,
    ) }
    /**
     * The lead id, lead token and register-link preference readers go to SplashViewModel.
     */
    val regulatorPreferences by lazy { RegulatorPreferences(preferences = preferences) }
    val registrationPreferences by lazy { RegistrationPreferences(preferences = preferences) }
    val languagePreferences by lazy { LanguagePreferences(preferences = preferences) }

    /**
     * Not lazy: the map is built with the graph, but each Provider body runs only when a view
     * model is requested, so none of the lazy objects it names is created here. Each request
     * builds a new view model around the shared objects. Keys are fully qualified classes, so the
     * two DocumentUploadViewModel and two FenteFenViewModel classes get separate entries; a
     * repeated key in mapOf would keep only its last value.
     */
    val viewModelFactory = ViewModelFactory(mapOf<Class<out ViewModel>, Provider<ViewModel>>(
        AccountLeverageViewModel::class.java to Provider<ViewModel> {
            // Leverage change plus lookup by id through tradingAccountContainerHolder;
            // supportContactsContainer is the shared walletHolder.
            AccountLeverageViewModel(
                changeAccountLeverageUseCase = changeAccountLeverageUseCase,
                getTradingAccountByIdUseCase = tradingAccountContainerHolder, observeUserUseCase = userSessionFactory,
                supportContactsContainer = walletHolder,
            )
        },
        AccountResetPasswordViewModel::class.java to Provider<ViewModel> {
            // Each request gets a new view model but always the same reset use case.
            AccountResetPasswordViewModel(resetTaPasswordUseCase = resetTaPasswordUseCase)
        },
        AccountViewModel::class.java to Provider<ViewModel> {
            // The largest wiring: trading accounts over singleStateHolder, wallets over
            // walletsTransactionsHolder, the eight visibility preference objects, the demo
            // accounts use case, RalnoNor get and filter, and deviceName and deviceId for
            // analytics.
            AccountViewModel(
                refreshTradingAccountsUseCase = refreshTradingAccountsUseCase,
                observeTradingAccountsUseCase = tradingAccountsProvider,
                getLeveragesForPlatformUseCase = getLeveragesForPlatformUseCase,
                setInactiveAccountsVisibleUseCase = tradingAccountSettingsStore,
                isInactiveAccountsVisibleUseCase = usecaseAppPreferences, observeUserUseCase = userSessionFactory,
                refreshWalletsUseCase = refreshWalletsUseCase, observeWalletsUseCase = observeWalletsUseCase,
                logAnalyticsEventUseCase = analyticsEventLogger, deviceName = deviceName, deviceId = deviceId,
                isDemoTradingAccountsVisibleUseCase = localPreferencesStore,
                setDemoTradingAccountsVisibleUseCase = appPreferencesStore,
                getDemoTradingAccountsUseCase = demoTradingAccountsUseCase,
                isTradingAccountsVisibleUseCase = userPreferences,
                setTradingAccountsVisibleUseCase = tradingAccountCacheStore,
                isInactiveDemoTradingAccountsVisibleUseCase = sessionPreferencesStore,
                setInactiveDemoTradingAccountsVisibleUseCase = settingsPreferencesStore,
                getTradingAccountsConfigurationUseCase = getTradingAccountsConfigurationUseCase,
                getTradingAccountsInfoUseCase = getFilteredTradingPlatformsUseCase,
                getRalnoNorUseCase = getRalnoNorUseCase, filterRalnoNorUseCase = ralnoNorSelector,
                supportContactsContainer = walletHolder,
            )
        },
        AddAccountViewModel::class.java to Provider<ViewModel> {
            // Creates accounts through the plain or campaign use case, with broker validation,
            // campaign and platform currencies and RalnoNor get and filter.
            AddAccountViewModel(
                observeUserUseCase = userSessionFactory,
                getTradingAccountsInfoUseCase = getFilteredTradingPlatformsUseCase,
                observeWalletsUseCase = observeWalletsUseCase, getAccountTypesUseCase = getAccountTypesUseCase,
                getLeveragesForPlatformUseCase = getLeveragesForPlatformUseCase,
                createTradingAccountUseCase = createTradingAccountUseCase,
                createCampaignTradingAccountUseCase = createCampaignTradingAccountUseCase,
                validateIntroducingBrokerUseCase = validateIntroducingBrokerUseCase,
                observeTradingAccountsUseCase = tradingAccountsProvider, getCampaignsUseCase = getCampaignsUseCase,
                getTelraNiaFormAnswersUseCase = getTelraNiaFormAnswersUseCase,
                getCampaignSupportedCurrenciesUseCase = getCampaignSupportedCurrenciesUseCase,
                getRalnoNorUseCase = getRalnoNorUseCase, filterRalnoNorUseCase = ralnoNorSelector,
                getPlatformSupportedCurrenciesUseCase = getPlatformSupportedCurrenciesUseCase,
                supportContactsContainer = walletHolder,
            )
        },
        AddBalanceViewModel::class.java to Provider<ViewModel> {
            AddBalanceViewModel(addDepositUseCase = addDepositUseCase)
        },
        AddBankAccountViewModel::class.java to Provider<ViewModel> {
            // Fetches documents and uploads through the documentListHolder-backed upload also used
            // by KYC address upload.
            AddBankAccountViewModel(
                getDocumentsUseCase = getDocumentsUseCase, uploadDocumentsUseCase = uploadDocumentsUseCase,
                addBankAccountUseCase = addBankAccountUseCase,
            )
        },
        AddDemoAccountViewModel::class.java to Provider<ViewModel> {
            // All the demo-account use cases meet here with the filtered platforms and RalnoNor
            // get and filter.
            AddDemoAccountViewModel(
                observeUserUseCase = userSessionFactory,
                getTradingAccountsInfoUseCase = getFilteredTradingPlatformsUseCase,
                getDemoAccountTypesUseCase = demoAccountTypesUseCase,
                getLeveragesForPlatformUseCase = getLeveragesForPlatformUseCase,
                getAccountClassificationTypesUseCase = getAccountClassificationTypesUseCase,
                createDemoTradingAccountUseCase = createDemoTradingAccountUseCase,
                getDemoAccountCurrenciesUseCase = demoAccountCurrenciesUseCase,
                getPlatformsWithAllowedToOpenDemoAccountUseCase = tradingAccountUseCaseHolder,
                getRalnoNorUseCase = getRalnoNorUseCase, filterRalnoNorUseCase = ralnoNorSelector,
            )
        },
        AlneDexViewModel::class.java to Provider<ViewModel> {
            // Referral get and save come from two different preference objects; a successful login
            // goes through sessionTokenSaver.
            AlneDexViewModel(
                alneDexUseCase = unauthorizedRepository, getReferralCodeUseCase = referralCodeStore,
                saveReferralCodeUseCase = referralCodePreferences, onLoginSuccessUseCase = sessionTokenSaver,
            )
        },
        AuthAppSetupViewModel::class.java to Provider<ViewModel> {
            AuthAppSetupViewModel(
                getGoogleAuthKeyUseCase = getGoogleAuthenticatorKeyUseCase,
                activateAuthAppUseCase = activateGoogleAuthenticatorUseCase,
            )
        },
        BeldeVanViewModel::class.java to Provider<ViewModel> {
            // Wallets, user, rewards and reserved amounts; the last-viewed position is set through
            // setLastViewedWalletPositionUseCase and read through walletPositionStore.
            BeldeVanViewModel(
                observeWalletsUseCase = observeWalletsUseCase, observeUserUseCase = userSessionFactory,
                refreshWalletsUseCase = refreshWalletsUseCase, refreshUserUseCase = refreshUserUseCase,
                getWalletAllTimeRewardUseCase = getWalletAllTimeRewardUseCase,
                getWalletPendingRewardUseCase = getWalletPendingRewardUseCase,
                getUserIncomingReservedUseCase = getUserIncomingReservedUseCase,
                getBeldeVanAvailableCurrenciesUseCase = getBeldeVanAvailableCurrenciesUseCase,
                createWalletUseCase = createWalletUseCase, logAnalyticsEventUseCase = analyticsEventLogger,
                setLastViewedWalletPositionUseCase = setLastViewedWalletPositionUseCase,
                getLastViewedWalletPositionUseCase = walletPositionStore, deviceName = deviceName, deviceId = deviceId,
            )
        },
        BrisaRenFailureOutroViewModel::class.java to Provider<ViewModel> {
            // Only the user and the support contacts.
            BrisaRenFailureOutroViewModel(
                observeUserUseCase = userSessionFactory, supportContactsContainer = walletHolder,
            )
        },
        BrisaRenIntroViewModel::class.java to Provider<ViewModel> {
            // Takes the raw localeProvider as well as the questions use case.
            BrisaRenIntroViewModel(
                getBrisaRenQuestionsUseCase = getBrisaRenQuestionsUseCase, localeProvider = localeProvider,
            )
        },
        BrisaRenSuccessOutroViewModel::class.java to Provider<ViewModel> {
            // The success outro can log out and clear documents.
            BrisaRenSuccessOutroViewModel(
                observeUserUseCase = userSessionFactory, logoutUseCase = logoutUseCase,
                clearDocumentsUseCase = clearDocumentsUseCase,
            )
        },
        BrisaRenViewModel::class.java to Provider<ViewModel> {
            // Photo cache copy, file check and the file-picker flag through
            // authenticationServiceHolder, plus logout and risk warnings.
            BrisaRenViewModel(
                observeUserUseCase = userSessionFactory, logoutUseCase = logoutUseCase,
                copyPhotoToCacheUseCase = testPhotoRepository, checkDocumentFileUseCase = checkDocumentFileUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                setFilePickerOpenedUseCase = authenticationServiceHolder,
            )
        },
        CalnoRixViewModel::class.java to Provider<ViewModel> {
            // CalnoRix test, RalnoNor documents filtered by introducingBrokerDocumentKeys, and the
            // user's IB programs.
            CalnoRixViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                getCalnoRixTestUseCase = getCalnoRixTestUseCase, getRalnoNorUseCase = getRalnoNorUseCase,
                filterIbRalnoNorUseCase = introducingBrokerDocumentKeys,
                getAvailableIbProgramsUseCase = getUserIbProgramsUseCase, makeCalnoRixTestUseCase = agreementKeyMap,
            ).also {
                // Set after the constructor returns, so code in the view model's constructor or
                // init blocks still sees these properties unset; every view model wired with .also
                // receives the same two shared objects.
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        CampaignListViewModel::class.java to Provider<ViewModel> {
            // Reads the getCampaignsListUseCase getter, so each view model gets a new use case.
            CampaignListViewModel(getCampaignsListUseCase = getCampaignsListUseCase)
        },
        ChangePasswordViewModel::class.java to Provider<ViewModel> {
            // The password screen can log out and clear biometrics; rules come from
            // getPasswordValidationRulesUseCase.
            ChangePasswordViewModel(
                observeUserUseCase = userSessionFactory, changeUserPasswordUseCase = changeUserPasswordUseCase,
                changeTaPasswordUseCase = changeTaPasswordUseCase, logoutUseCase = logoutUseCase,
                clearBiometricsDataUseCase = preferencesCleaner,
                getPasswordValidationRulesUseCase = getPasswordValidationRulesUseCase, featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        ClassificationViewModel::class.java to Provider<ViewModel> {
            // All four classification use cases plus the shared photo copy, file check, file
            // picker and file removal helpers.
            ClassificationViewModel(
                observeUserUseCase = userSessionFactory,
                getClassificationQuestionsUseCase = getClassificationQuestionsUseCase,
                getClassificationTestStatusUseCase = getClassificationTestStatusUseCase,
                getClassificationTestInfoUseCase = getClassificationTestInfoUseCase,
                submitTestAnswersUseCase = submitTestAnswersUseCase, copyPhotoToCacheUseCase = testPhotoRepository,
                checkDocumentFileUseCase = checkDocumentFileUseCase,
                uploadClassificationTestDocumentsUseCase = uploadClassificationTestDocumentsUseCase,
                setFilePickerOpenedUseCase = authenticationServiceHolder, removeFileFromCacheUseCase = fileDeleter,
                featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        CloseAccountViewModel::class.java to Provider<ViewModel> {
            // User and support contacts only.
            CloseAccountViewModel(observeUserUseCase = userSessionFactory, supportContactsContainer = walletHolder)
        },
        ContestCampaignViewModel::class.java to Provider<ViewModel> {
            ContestCampaignViewModel(
                getContestCampaignInfoUseCase = getContestCampaignInfoUseCase,
                getContestCampaignResultsUseCase = getContestCampaignResultsUseCase,
            )
        },
        CountryViewModel::class.java to Provider<ViewModel> {
            // Takes both the plain and the regulated country lists; the regulated one is built on
            // the same getCountriesUseCase.
            CountryViewModel(
                getCountriesUseCase = getCountriesUseCase, getRegulatedCountriesUseCase = getRegulatedCountriesUseCase,
            )
        },
        CreateCampaignAccountSuccessViewModel::class.java to Provider<ViewModel> {
            // The wallet and trading-account observe and refresh pairs.
            CreateCampaignAccountSuccessViewModel(
                observeWalletsUseCase = observeWalletsUseCase, refreshWalletsUseCase = refreshWalletsUseCase,
                observeTradingAccountsUseCase = tradingAccountsProvider,
                refreshTradingAccountsUseCase = refreshTradingAccountsUseCase,
            )
        },
        CybeRoFilterViewModel::class.java to Provider<ViewModel> {
            // No arguments, so each request only constructs a new instance.
            CybeRoFilterViewModel()
        },
        CybeRoViewModel::class.java to Provider<ViewModel> {
            // CybeRo data together with IB programs, referral URL and the user.
            CybeRoViewModel(
                getCybeRoUseCase = getCybeRoUseCase, getUserIbProgramsUseCase = getUserIbProgramsUseCase,
                getIbReferralUrlUseCase = getIbReferralUrlUseCase, observeUserUseCase = userSessionFactory,
            )
        },
        CyreRelViewModel::class.java to Provider<ViewModel> {
            CyreRelViewModel(getCyreRelUseCase = fetchCyreRelUseCase)
        },
        DashboardViewModel::class.java to Provider<ViewModel> {
            // Carousel reader and writer pairs, the two carousel item holders over
            // listStateHolder, and the status use cases the dashboard reads.
            DashboardViewModel(
                observeUserUseCase = userSessionFactory, isMainCarouselHiddenUseCase = mainCarouselPreferencesReader,
                setMainCarouselHiddenUseCase = mainCarouselPreferencesWriter,
                observeDashboardCarouselItemsUseCase = notificationsBannerHolder,
                isSecondaryCarouselHiddenUseCase = secondaryCarouselPreferencesReader,
                setSecondaryCarouselHiddenUseCase = secondaryCarouselPreferencesWriter,
                observeSecondaryCarouselItemsUseCase = notificationsBadgeHolder,
                refreshDashboardNotificationItemsUseCase = refreshDashboardNotificationItemsUseCase,
                refreshUserUseCase = refreshUserUseCase, getBrisaRenStatusUseCase = getBrisaRenStatusUseCase,
                isLuckyDrawVisibleUseCase = isEligibleForLuckyDrawUseCase,
                getDocumentsGeneralStatusUseCase = getDocumentsGeneralStatusUseCase,
                getLanguageSpecificWebsiteUseCase = urlLocalizer, supportContactsContainer = walletHolder,
                featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        DepositPaymentDetailsViewModel::class.java to Provider<ViewModel> {
            // Deposit variant; the withdraw provider at the end of the map is wired the same way
            // except for createTransactionUseCase.
            DepositPaymentDetailsViewModel(
                observeUserUseCase = userSessionFactory,
                getPaymentProviderParametersUseCase = getPaymentProviderParametersUseCase,
                getLatestExchangeRateUseCase = exchangeRateApi,
                getTransactionMinLimitsUseCase = transactionMinLimitsUseCase,
                logAnalyticsEventUseCase = analyticsEventLogger, getRalnoNorUseCase = getRalnoNorUseCase,
                filterRalnoNorUseCase = ralnoNorSelector, getBankAccountDetailsUseCase = getBankAccountDetailsUseCase,
                deviceName = deviceName, deviceId = deviceId, featureFlags = featureFlags,
                createTransactionUseCase = createDepositTransactionUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        DocumentCreateViewModel::class.java to Provider<ViewModel> {
            // clearDocumentsUseCase is passed here as addDocumentsForUploadUseCase, and
            // checkDocumentFileUseCase as checkPhotoFileUseCase.
            DocumentCreateViewModel(
                observeUserUseCase = userSessionFactory, copyPhotoToCacheUseCase = testPhotoRepository,
                captureImageFromCameraUseCase = captureImageFromCameraUseCase,
                checkPhotoFileUseCase = checkDocumentFileUseCase, addDocumentsForUploadUseCase = clearDocumentsUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                setFilePickerOpenedUseCase = authenticationServiceHolder,
            )
        },
        DocumentIntroViewModel::class.java to Provider<ViewModel> {
            // User refresh and observe, document status, required documents and logout.
            DocumentIntroViewModel(
                refreshUserUseCase = refreshUserUseCase, observeUserUseCase = userSessionFactory,
                getDocumentsGeneralStatusUseCase = getDocumentsGeneralStatusUseCase,
                getRequiredDocumentsUseCase = getRequiredDocumentsUseCase, logoutUseCase = logoutUseCase,
            )
        },
        DocumentManagementViewModel::class.java to Provider<ViewModel> {
            // Document lists, status, types, required documents, NCI history and delete.
            DocumentManagementViewModel(
                getDocumentsUseCase = getDocumentsUseCase,
                getDocumentsGeneralStatusUseCase = getDocumentsGeneralStatusUseCase,
                getDocumentTypesUseCase = getDocumentTypesUseCase,
                getRequiredDocumentsUseCase = getRequiredDocumentsUseCase,
                getNciHistoryItemUseCase = getNciHistoryItemUseCase, observeUserUseCase = userSessionFactory,
                deleteDocumentUseCase = deleteDocumentUseCase,
            )
        },
        document.overview.callbacks.DocumentUploadViewModel::class.java to Provider<ViewModel> {
            // The overview-package upload view model: the new upload and uploaded-document delete
            // use cases.
            document.overview.callbacks.DocumentUploadViewModel(
                observeUserUseCase = userSessionFactory, getDocumentTypesUseCase = getDocumentTypesUseCase,
                getNciHistoryItemUseCase = getNciHistoryItemUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                uploadDocumentsUseCase = newUploadDocumentsUseCase, deleteDocumentUseCase = deleteUploadedDocumentUseCase,
            )
        },
        com.bravenor.ui.register.document.upload.DocumentUploadViewModel::class.java to Provider<ViewModel> {
            // The register-package upload view model: UploadDocumentsUseCase and
            // ClearDocumentsUseCase over documentListHolder, plus a user refresh.
            com.bravenor.ui.register.document.upload.DocumentUploadViewModel(
                uploadDocumentsUseCase = uploadDocumentsUseCase, clearDocumentsUseCase = clearDocumentsUseCase,
                refreshUserUseCase = refreshUserUseCase,
            )
        },
        DownloadTelraNiaPdfViewModel::class.java to Provider<ViewModel> {
            DownloadTelraNiaPdfViewModel()
        },
        DralaTorResultViewModel::class.java to Provider<ViewModel> {
            DralaTorResultViewModel(
                observeUserUseCase = userSessionFactory, getDralaTorResultsUseCase = getDralaTorResultsUseCase,
            )
        },
        EldeVexViewModel::class.java to Provider<ViewModel> {
            // Takes mobileApi directly rather than through a use case.
            EldeVexViewModel(apiService = mobileApi, observeUserUseCase = userSessionFactory)
        },
        EmailVerifyViewModel::class.java to Provider<ViewModel> {
            // Email resend, lead user lookup and registration cleanup.
            EmailVerifyViewModel(
                resendLeadVerificationEmailUseCase = resendLeadVerificationEmailUseCase,
                getLeadRecordUserUseCase = getLeadRecordUserUseCase,
                clearRegistrationDataUseCase = clearRegistrationDataUseCase,
            )
        },
        FenteFenDocumentsViewModel::class.java to Provider<ViewModel> {
            FenteFenDocumentsViewModel(
                observeUserUseCase = userSessionFactory, getIbRalnoNorUseCase = getIbRalnoNorUseCase,
            )
        },
        FenteFenInfoViewModel::class.java to Provider<ViewModel> {
            // initialState is the shared fenteFenInfoState, so every instance starts from the same
            // object.
            FenteFenInfoViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags, initialState = fenteFenInfoState,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        FenteFenPromoImageViewModel::class.java to Provider<ViewModel> {
            // Promo options, materials and the image HTML use case.
            FenteFenPromoImageViewModel(
                getPromoMaterialOptionsUseCase = getPromoMaterialOptionsUseCase,
                getPromoMaterialsUseCase = getPromoMaterialsUseCase, getPromoImageHtmlUseCase = ibPromoUseCases,
            )
        },
        FenteFenPromoLinkViewModel::class.java to Provider<ViewModel> {
            FenteFenPromoLinkViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                getIbReferralUrlUseCase = getIbReferralUrlUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        app.fentefen.FenteFenViewModel::class.java to Provider<ViewModel> {
            // The app.fentefen class: IB programs, referral URL, IB info refresh and observe, and
            // the DralaTor flag.
            app.fentefen.FenteFenViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                getUserIbProgramsUseCase = getUserIbProgramsUseCase, getIbReferralUrlUseCase = getIbReferralUrlUseCase,
                refreshUserIbInfoUseCase = refreshUserIbInfoUseCase, observeUserIbInfoUseCase = userIbInfoHolder,
                isDralaTorEnabledUseCase = isDralaTorEnabledUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        app.phone.add.FenteFenViewModel::class.java to Provider<ViewModel> {
            // The app.phone.add class: countries, phone add and lookup, then a user refresh.
            app.phone.add.FenteFenViewModel(
                observeUserUseCase = userSessionFactory, getCountriesUseCase = getCountriesUseCase,
                addPhoneUseCase = addPhoneUseCase, refreshUserUseCase = refreshUserUseCase,
                phoneNumberLookupUseCase = phoneNumberLookupUseCase,
            )
        },
        FuturesInfoViewModel::class.java to Provider<ViewModel> {
            // Logout and the localized website use case.
            FuturesInfoViewModel(
                observeUserUseCase = userSessionFactory, logoutUseCase = logoutUseCase,
                getLanguageSpecificWebsiteUseCase = urlLocalizer,
            )
        },
        GuidelinesViewModel::class.java to Provider<ViewModel> {
            GuidelinesViewModel(observeUserUseCase = userSessionFactory)
        },
        HistoryFilterViewModel::class.java to Provider<ViewModel> {
            // Needs both wallets and trading accounts.
            HistoryFilterViewModel(
                observeWalletsUseCase = observeWalletsUseCase, observeTradingAccountsUseCase = tradingAccountsProvider,
                refreshTradingAccountsUseCase = refreshTradingAccountsUseCase,
            )
        },
        IBQuestionnaireViewModel::class.java to Provider<ViewModel> {
            // Shares submitTestAnswersUseCase with the classification, KYC upload and QuadaZa
            // screens.
            IBQuestionnaireViewModel(
                submitTestAnswersUseCase = submitTestAnswersUseCase,
                pollUserIbProgramsUseCase = pollUserIbProgramsUseCase, getIbReferralUrlUseCase = getIbReferralUrlUseCase,
                observeUserUseCase = userSessionFactory,
            )
        },
        IbInfoViewModel::class.java to Provider<ViewModel> {
            IbInfoViewModel(observeUserUseCase = userSessionFactory, featureFlags = featureFlags).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        IbPromoMaterialViewModel::class.java to Provider<ViewModel> {
            // Promo languages, landing pages and IB programs.
            IbPromoMaterialViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                getPromoLanguagesUseCase = getPromoLanguagesUseCase,
                getPromoLandingPagesUseCase = getPromoLandingPagesUseCase,
                getUserIbProgramsUseCase = getUserIbProgramsUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        IbReportsViewModel::class.java to Provider<ViewModel> {
            // Reports, wallets and IB info.
            IbReportsViewModel(
                getIbReportsUseCase = getIbReportsUseCase, observeWalletsUseCase = observeWalletsUseCase,
                refreshWalletsUseCase = refreshWalletsUseCase, observeUserIbInfoUseCase = userIbInfoHolder,
            )
        },
        InfoDetailViewModel::class.java to Provider<ViewModel> {
            InfoDetailViewModel(getAnswersListUseCase = getAnswersListUseCase)
        },
        IxraVexViewModel::class.java to Provider<ViewModel> {
            // The localized website use case, like the futures info and PelleTix screens.
            IxraVexViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                getLanguageSpecificWebsiteUseCase = urlLocalizer,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        JalnoNorFilterViewModel::class.java to Provider<ViewModel> {
            // CybeRo data, user and countries.
            JalnoNorFilterViewModel(
                getCybeRoUseCase = getCybeRoUseCase, observeUserUseCase = userSessionFactory,
                getCountriesUseCase = getCountriesUseCase,
            )
        },
        JalnoNorViewModel::class.java to Provider<ViewModel> {
            // Takes mobileApi directly.
            JalnoNorViewModel(apiService = mobileApi)
        },
        KycUploadAddressViewModel::class.java to Provider<ViewModel> {
            // Upload and document types.
            KycUploadAddressViewModel(
                uploadDocumentsUseCase = uploadDocumentsUseCase, getDocumentTypesUseCase = getDocumentTypesUseCase,
            )
        },
        KycUploadViewModel::class.java to Provider<ViewModel> {
            // Submits test answers, MisaLio info and dormant info, and uploads BrisaRen documents.
            KycUploadViewModel(
                submitTestAnswersUseCase = submitTestAnswersUseCase, submitMisaLioInfoUseCase = submitMisaLioInfoUseCase,
                submitKycDormantUpdateInfoUseCase = submitKycDormantUpdateInfoUseCase,
                uploadBrisaRenDocumentUseCase = uploadBrisaRenDocumentUseCase, observeUserUseCase = userSessionFactory,
            )
        },
        LeadStep1ViewModel::class.java to Provider<ViewModel> {
            // Saves and deletes the in-progress lead record, both over the primary DAO.
            LeadStep1ViewModel(
                saveInProgressLeadRecordUseCase = saveInProgressLeadRecordUseCase,
                deleteInProgressLeadRecord = inProgressLeadRecordStore,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
            )
        },
        LeadStep2ViewModel::class.java to Provider<ViewModel> {
            // Country by location, regulators, RalnoNor, registration steps get and set.
            LeadStep2ViewModel(
                saveInProgressLeadRecordUseCase = saveInProgressLeadRecordUseCase,
                getCountryByLocationUseCase = getCountryByLocationUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                getEntityRegulatorsUseCase = regulatorsRepository, getRalnoNorUseCase = getRalnoNorUseCase,
                filterRalnoNorUseCase = ralnoNorSelector, getRegistrationStepsUseCase = getRegistrationStepsUseCase,
                setRegistrationStepsUseCase = registration2PreferencesStore,
            )
        },
        LeadStep3ViewModel::class.java to Provider<ViewModel> {
            // Countries, languages, default wallets, lead creation, referrals, phone lookup, email
            // validation and support contacts.
            LeadStep3ViewModel(
                deleteInProgressLeadRecord = inProgressLeadRecordStore, getCountriesUseCase = getCountriesUseCase,
                getLanguagesUseCase = getLanguagesUseCase, getDefaultWalletsUseCase = getDefaultWalletsUseCase,
                createLeadRecordUseCase = createLeadRecordUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                getReferralsUseCase = getCampaignInfoUseCase, phoneNumberLookupUseCase = phoneNumberLookupUseCase,
                isEmailValidUseCase = validatorHolder, getRegistrationStepsUseCase = getRegistrationStepsUseCase,
                getSupportContactsUseCase = getSupportContactsUseCase, supportContactsContainer = walletHolder,
                resendLeadVerificationEmailByEmailUseCase = resendLeadVerificationEmailByEmailUseCase,
                featureFlags = featureFlags,
            )
        },
        LeadStep4ViewModel::class.java to Provider<ViewModel> {
            // Nationalities, in-progress user save, lead delete, TIN reasons, broker validation,
            // pattern check and country fields.
            LeadStep4ViewModel(
                getNationalities = getNationalitiesUseCase, saveInProgressUser = registrationUserRepository,
                deleteLeadRecord = leadRecordDaoHolder, clearRegistrationDataUseCase = clearRegistrationDataUseCase,
                getTinUnAvailableReasonsUseCase = getTinUnAvailableReasonsUseCase,
                validateIntroducingBroker = validateIntroducingBrokerUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                referralCodeResolver = referralCodeStore, isFieldMatchesPatternUseCase = isFieldMatchesPatternUseCase,
                getReferralsUseCase = getCampaignInfoUseCase,
                getCountryRegistrationFields = getCountryRegistrationFieldsUseCase,
                sharedPreferencesHolder = registration2PreferencesHolder,
                getRegistrationStepsUseCase = getRegistrationStepsUseCase,
            )
        },
        LeadStep5ViewModel::class.java to Provider<ViewModel> {
            // Creates the account, deletes the in-progress user, logs in and stores the session
            // token.
            LeadStep5ViewModel(
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                getPasswordValidationRulesUseCase = getPasswordValidationRulesUseCase,
                createAccountUseCase = createAccountUseCase, deleteInProgressUserUseCase = deleteInProgressUserUseCase,
                getRegistrationStepsUseCase = getRegistrationStepsUseCase, loginUseCase = loginUseCase,
                onLoginSuccessUseCase = sessionTokenSaver, getBiometricStateUseCase = biometricAvailabilityChecker,
                saveReferralCodeUseCase = referralCodePreferences,
                deleteUserDataFromLinksUseCase = registration2PreferencesHolder,
            )
        },
        LeadStep6ViewModel::class.java to Provider<ViewModel> {
            // Lead step 5's wiring without password rules or registration steps, plus RalnoNor get
            // and filter.
            LeadStep6ViewModel(
                createAccountUseCase = createAccountUseCase, deleteInProgressUserUseCase = deleteInProgressUserUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                getRalnoNorUseCase = getRalnoNorUseCase, filterRalnoNorUseCase = ralnoNorSelector,
                loginUseCase = loginUseCase, onLoginSuccessUseCase = sessionTokenSaver,
                getBiometricStateUseCase = biometricAvailabilityChecker,
                saveReferralCodeUseCase = referralCodePreferences,
                deleteUserDataFromLinksUseCase = registration2PreferencesHolder,
            )
        },
        LoginViewModel::class.java to Provider<ViewModel> {
            // Login, biometric readiness, registration flow and cleanup, risk warnings and
            // referral get and save.
            LoginViewModel(
                loginUseCase = loginUseCase, onLoginSuccessUseCase = sessionTokenSaver,
                isBiometricsSetupReadyUseCase = canUseBiometricSignInUseCase,
                observeRegistrationFlowUseCase = observeRegistrationFlowUseCase,
                clearRegistrationDataUseCase = clearRegistrationDataUseCase,
                getRiskWarningInfoUseCase = getRiskWarningInfoUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                saveReferralCodeUseCase = referralCodePreferences, getReferralCodeUseCase = referralCodeStore,
                supportContactsContainer = walletHolder,
            )
        },
        MisaLioViewModel::class.java to Provider<ViewModel> {
            // Countries, document types, update questions, phone lookup and support contacts.
            MisaLioViewModel(
                observeUserUseCase = userSessionFactory, getCountriesUseCase = getCountriesUseCase,
                getDocumentTypesUseCase = getDocumentTypesUseCase,
                getUpdateBrisaRenQuestionsUseCase = getUpdateBrisaRenQuestionsUseCase,
                phoneNumberLookupUseCase = phoneNumberLookupUseCase, supportContactsContainer = walletHolder,
                featureFlags = featureFlags,
            )
        },
        MyBankAccountsViewModel::class.java to Provider<ViewModel> {
            MyBankAccountsViewModel(
                getBankAccountDetailsUseCase = getBankAccountDetailsUseCase, getDocumentsUseCase = getDocumentsUseCase,
            )
        },
        MyProfileViewModel::class.java to Provider<ViewModel> {
            MyProfileViewModel(observeUserUseCase = userSessionFactory)
        },
        NationalityViewModel::class.java to Provider<ViewModel> {
            NationalityViewModel(getNationalitiesUseCase = getNationalitiesUseCase)
        },
        NciFailViewModel::class.java to Provider<ViewModel> {
            NciFailViewModel(
                observeUserUseCase = userSessionFactory,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase, logoutUseCase = logoutUseCase,
            )
        },
        NciViewModel::class.java to Provider<ViewModel> {
            NciViewModel(
                observeUserUseCase = userSessionFactory, updateNciHistoryUseCase = updateNciHistoryUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
            )
        },
        NotificationCenterViewModel::class.java to Provider<ViewModel> {
            NotificationCenterViewModel(
                observeUserUseCase = userSessionFactory, isEmptyNotificationsUseCase = isEmptyNotificationsUseCase,
            )
        },
        NotificationDetailsViewModel::class.java to Provider<ViewModel> {
            NotificationDetailsViewModel(markNotificationReadUseCase = markNotificationReadUseCase)
        },
        NotificationListViewModel::class.java to Provider<ViewModel> {
            // getNotificationPagingSourceUseCase reads the getter, so each view model gets a new
            // paging source.
            NotificationListViewModel(
                observeUserUseCase = userSessionFactory, getNotificationPagingSourceUseCase = notificationPagingSource,
                markAllNotificationsReadUseCase = markAllNotificationsReadUseCase,
                markNotificationDeletedUseCase = markNotificationDeletedUseCase,
            )
        },
        NotificationPreferencesViewModel::class.java to Provider<ViewModel> {
            NotificationPreferencesViewModel(
                observeUserUseCase = userSessionFactory,
                getNotificationPreferencesUseCase = getNotificationPreferencesUseCase,
                updateNotificationPreferencesUseCase = updateNotificationPreferencesUseCase,
            )
        },
        PaTransferOverviewViewModel::class.java to Provider<ViewModel> {
            PaTransferOverviewViewModel(
                observeUserUseCase = userSessionFactory,
                createDepositFromPaTransactionUseCase = createDepositFromPaTransactionUseCase,
                featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        PaTransferStep1ViewModel::class.java to Provider<ViewModel> {
            PaTransferStep1ViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                validateClientDetailsUseCase = validateClientDetailsUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        PaTransferStep2ViewModel::class.java to Provider<ViewModel> {
            PaTransferStep2ViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                checkDocumentFileUseCase = checkDocumentFileUseCase,
                getTransactionMinLimitsUseCase = transactionMinLimitsUseCase,
                getPaymentAgentInfoUseCase = getPaymentAgentInfoUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        PaWalletViewModel::class.java to Provider<ViewModel> {
            // Wallets, latest transactions, PA currencies, wallet creation and analytics.
            PaWalletViewModel(
                observeWalletsUseCase = observeWalletsUseCase, refreshWalletsUseCase = refreshWalletsUseCase,
                refreshLatestTransactionHistory = refreshLatestTransactionsUseCase,
                getPaWalletAvailableCurrenciesUseCase = getPaWalletAvailableCurrenciesUseCase,
                createWalletUseCase = createWalletUseCase, logAnalyticsEventUseCase = analyticsEventLogger,
                deviceName = deviceName, deviceId = deviceId,
            )
        },
        PaymentAgentConfirmationViewModel::class.java to Provider<ViewModel> {
            PaymentAgentConfirmationViewModel(
                observeUserUseCase = userSessionFactory,
                getPaymentProviderParametersUseCase = getPaymentProviderParametersUseCase,
                acceptPaymentAgentUseCase = acceptPaymentAgentUseCase, featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        PaymentProviderViewModel::class.java to Provider<ViewModel> {
            PaymentProviderViewModel(
                observeUserUseCase = userSessionFactory, getPaymentProvidersUseCase = getPaymentProvidersUseCase,
                getPaymentAgentInfoUseCase = getPaymentAgentInfoUseCase, logAnalyticsEventUseCase = analyticsEventLogger,
                deviceName = deviceName, deviceId = deviceId,
            )
        },
        PaymentSuccessViewModel::class.java to Provider<ViewModel> {
            PaymentSuccessViewModel(
                logAnalyticsEventUseCase = analyticsEventLogger, deviceName = deviceName, deviceId = deviceId,
            )
        },
        PellaTraViewModel::class.java to Provider<ViewModel> {
            PellaTraViewModel(observeUserUseCase = userSessionFactory)
        },
        PelleTixProgramViewModel::class.java to Provider<ViewModel> {
            PelleTixProgramViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                getLanguageSpecificWebsiteUseCase = urlLocalizer,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        PhoneActionsDialogViewModel::class.java to Provider<ViewModel> {
            PhoneActionsDialogViewModel()
        },
        PhoneChangeViewModel::class.java to Provider<ViewModel> {
            // Phone change reaches both the lead change and cancel use cases on mapiApi.
            PhoneChangeViewModel(
                getCountriesUseCase = getCountriesUseCase, phoneNumberLookupUseCase = phoneNumberLookupUseCase,
                changeLeadPhoneNumberUseCase = changeLeadPhoneNumberUseCase,
                getLeadRecordUserUseCase = getLeadRecordUserUseCase,
                cancelLeadPhoneVerificationUseCase = cancelLeadPhoneVerificationUseCase,
            )
        },
        PhoneNumbersViewModel::class.java to Provider<ViewModel> {
            PhoneNumbersViewModel(
                observeUserUseCase = userSessionFactory, refreshUserUseCase = refreshUserUseCase,
                setPrimaryPhoneUseCase = setPrimaryPhoneUseCase, deletePhoneUseCase = deletePhoneUseCase,
            )
        },
        PhoneVerifyViewModel::class.java to Provider<ViewModel> {
            // All six phone verification use cases and registration cleanup.
            PhoneVerifyViewModel(
                observeUserUseCase = userSessionFactory,
                startLeadPhoneVerificationUseCase = startLeadPhoneVerificationUseCase,
                startUserPhoneVerificationUseCase = startUserPhoneVerificationUseCase,
                cancelLeadPhoneVerificationUseCase = cancelLeadPhoneVerificationUseCase,
                cancelUserPhoneVerificationUseCase = cancelUserPhoneVerificationUseCase,
                completeLeadPhoneVerificationUseCase = completeLeadPhoneVerificationUseCase,
                completeUserPhoneVerificationUseCase = completeUserPhoneVerificationUseCase,
                clearRegistrationDataUseCase = clearRegistrationDataUseCase,
            )
        },
        PriteLinViewModel::class.java to Provider<ViewModel> {
            PriteLinViewModel(getPriteLinUseCase = getPriteLinUseCase)
        },
        PromoIntroViewModel::class.java to Provider<ViewModel> {
            // initialState is the shared promoIntroState.
            PromoIntroViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags, initialState = promoIntroState,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        QuadaZaViewModel::class.java to Provider<ViewModel> {
            // Answers, submitted id, upload and BrisaRen status.
            QuadaZaViewModel(
                submitTestAnswersUseCase = submitTestAnswersUseCase,
                getSubmittedBrisaRenIdUseCase = getSubmittedBrisaRenIdUseCase, observeUserUseCase = userSessionFactory,
                uploadBrisaRenDocumentUseCase = uploadBrisaRenDocumentUseCase,
                getBrisaRenStatusUseCase = getBrisaRenStatusUseCase,
            )
        },
        RalteVexViewModel::class.java to Provider<ViewModel> {
            RalteVexViewModel(createPhotoPathForCropUseCase = contextHolder)
        },
        ReadDocumentViewModel::class.java to Provider<ViewModel> {
            ReadDocumentViewModel(downloadFileUseCase = downloadFileUseCase)
        },
        RebateCampaignResultsViewModel::class.java to Provider<ViewModel> {
            RebateCampaignResultsViewModel(
                getCampaignInfoUseCase = getRebateCampaignInfoUseCase,
                getCampaignResultsList = getRebateCampaignResultsUseCase,
            )
        },
        RecoveryCodesViewModel::class.java to Provider<ViewModel> {
            // Recovery codes plus the content-resolver DocumentWriter.
            RecoveryCodesViewModel(getRecoveryCodesUseCase = getRecoveryCodesUseCase, documentWriter = documentWriter)
        },
        ResetViewModel::class.java to Provider<ViewModel> {
            // Reset attempts, reset email, email validation and support contacts.
            ResetViewModel(
                getPasswordResetAttemptsUseCase = passwordResetAttemptsUseCase,
                sendUserPasswordResetEmailUseCase = sendUserPasswordResetEmailUseCase,
                isEmailValidUseCase = validatorHolder, supportContactsContainer = walletHolder,
            )
        },
        SecuritySettingsViewModel::class.java to Provider<ViewModel> {
            SecuritySettingsViewModel(observeUserUseCase = userSessionFactory)
        },
        SeldaDorViewModel::class.java to Provider<ViewModel> {
            SeldaDorViewModel(
                observeUserUseCase = userSessionFactory, refreshUserUseCase = refreshUserUseCase,
                supportContactsContainer = walletHolder, featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        SelectLanguageViewModel::class.java to Provider<ViewModel> {
            // Preferred language save and get, lucky draw visibility, communication language and
            // user refresh.
            SelectLanguageViewModel(
                savePreferredLanguageUseCase = preferencesCache, getPreferredLanguageUseCase = storagePreferencesHolder,
                setLuckyDrawVisibilityUseCase = setLuckyDrawVisibilityUseCase,
                changeCommunicationLanguageUseCase = changeCommunicationLanguageUseCase,
                refreshUserUseCase = refreshUserUseCase, observeUserUseCase = userSessionFactory,
            )
        },
        SelraNexViewModel::class.java to Provider<ViewModel> {
            // Uses notificationsListHolder for its own carousel items where the dashboard uses
            // notificationsBannerHolder.
            SelraNexViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                refreshUserUseCase = refreshUserUseCase, refreshUserIbInfoUseCase = refreshUserIbInfoUseCase,
                isDralaTorEnabledUseCase = isDralaTorEnabledUseCase,
                isMainCarouselHiddenUseCase = mainCarouselPreferencesReader,
                setMainCarouselHiddenUseCase = mainCarouselPreferencesWriter,
                isSecondaryCarouselHiddenUseCase = secondaryCarouselPreferencesReader,
                setSecondaryCarouselHiddenUseCase = secondaryCarouselPreferencesWriter,
                observeSelraNexCarouselItemsUseCase = notificationsListHolder,
                observeSecondaryCarouselItemsUseCase = notificationsBadgeHolder,
                refreshDashboardNotificationItemsUseCase = refreshDashboardNotificationItemsUseCase,
                supportContactsContainer = walletHolder,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        SettingsTabViewModel::class.java to Provider<ViewModel> {
            // The widest settings wiring; the campaign menu get and set are two different
            // preference objects.
            SettingsTabViewModel(
                refreshUserUseCase = refreshUserUseCase, observeUserUseCase = userSessionFactory,
                logoutUseCase = logoutUseCase, getNightModeUseCase = prefsAppPreferences,
                setNightModeUseCase = nightModeStore, getBiometricStateUseCase = biometricAvailabilityChecker,
                clearBiometricsDataUseCase = preferencesCleaner,
                setNewsletterSubscriptionUseCase = setNewsletterSubscriptionUseCase,
                getRalnoNorUseCase = getRalnoNorUseCase, filterRalnoNorUseCase = ralnoNorSelector,
                getBrisaRenStatusUseCase = getBrisaRenStatusUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                getDocumentsGeneralStatusUseCase = getDocumentsGeneralStatusUseCase,
                getLanguageSpecificWebsiteUseCase = urlLocalizer, getCampaignMenuStateUseCase = sharedPreferencesHolder,
                setCampaignMenuStateUseCase = campaignPreferences,
                getTelraNiaFormAnswersUseCase = getTelraNiaFormAnswersUseCase, getLanguagesUseCase = getLanguagesUseCase,
                getDateFormatsUseCase = getDateFormatsUseCase, setDateFormatTypeUseCase = setDateFormatTypeUseCase,
                isCampaignMenuItemEnabledUseCase = isCampaignMenuItemEnabledUseCase,
                supportContactsContainer = walletHolder, getBrisaRenQuestionsUseCase = getBrisaRenQuestionsUseCase,
                featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        SignInViewModel::class.java to Provider<ViewModel> {
            // Login, biometric and sign-in data, maintenance, registration flow, referrals,
            // countries, regulators, support contacts and feature flags; getFeatureFlagsUseCase
            // shares symbolListHolder with featureFlags.
            SignInViewModel(
                observeSignInStateUseCase = signInDependencies, loadSignInDataUseCase = loadSignInDataUseCase,
                saveSignInDataUseCase = userDataStore, clearBiometricsDataUseCase = preferencesCleaner,
                loginUseCase = loginUseCase, onLoginSuccessUseCase = sessionTokenSaver,
                refreshUserUseCase = refreshUserUseCase, observeUserUseCase = userSessionFactory,
                isFirstTimeInAppUseCase = usecase2PreferencesHolder, setFirstTimeInAppUseCase = usecase2PreferencesStore,
                observeMaintenanceModeUseCase = observeMaintenanceModeUseCase,
                getBrisaRenStatusUseCase = getBrisaRenStatusUseCase,
                getDocumentsGeneralStatusUseCase = getDocumentsGeneralStatusUseCase,
                getRiskWarningInfoUseCase = getRiskWarningInfoUseCase,
                getRiskWarningByLegalEntityUseCase = getRiskWarningByLegalEntityUseCase,
                observeRegistrationFlowUseCase = observeRegistrationFlowUseCase,
                getReferralCodeUseCase = referralCodeStore, getAffTokenUseCase = secondaryPreferencesHolder,
                getSglLinkUseCase = sglLinkPreferences, getCountriesUseCase = getCountriesUseCase,
                getRalnoNorUseCase = getRalnoNorUseCase, getEntityRegulatorsUseCase = regulatorsRepository,
                getFeatureFlagsUseCase = getFeatureFlagsUseCase, dateFormatUpdaterUseCase = observeUserHolder,
                getSupportContactsUseCase = getSupportContactsUseCase,
            )
        },
        SolvoViaProgramViewModel::class.java to Provider<ViewModel> {
            // Loyalty tiers, IB info refresh and observe, reward redemption, app language and tier
            // selection.
            SolvoViaProgramViewModel(
                observeUserUseCase = userSessionFactory, getLoyaltyTiersUseCase = getLoyaltyTiersUseCase,
                observeUserIbInfoUseCase = userIbInfoHolder, redeemIbRewardUseCase = redeemIbRewardUseCase,
                refreshUserIbInfoUseCase = refreshUserIbInfoUseCase, getAppLanguageIdUseCase = localeHolder,
                findPresentableTierFromGroupUseCase = loyaltyTierParams,
            )
        },
        SplashViewModel::class.java to Provider<ViewModel> {
            // Device risk, required update, lead user and the lead id, token and link preference
            // readers.
            SplashViewModel(
                isDeviceRiskDetectedUseCase = isDeviceRiskDetectedUseCase,
                isUpdateRequiredUseCase = isUpdateRequiredUseCase, getLeadRecordUserUseCase = getLeadRecordUserUseCase,
                getLeadIdUseCase = regulatorPreferences, getLeadTokenUseCase = registrationPreferences,
                getIsRegisterLinkUseCase = languagePreferences,
                deleteUserDataFromLinksUseCase = registration2PreferencesHolder,
            )
        },
        TelraNiaFormViewModel::class.java to Provider<ViewModel> {
            // TelraNia questions, answers, submit, pattern check and countries.
            TelraNiaFormViewModel(
                observeUserUseCase = userSessionFactory, getCountriesUseCase = getCountriesUseCase,
                getTelraNiaFormQuestionsUseCase = getTelraNiaFormQuestionsUseCase,
                getTelraNiaFormAnswersUseCase = getTelraNiaFormAnswersUseCase,
                submitTelraNiaFormAnswersUseCase = submitTelraNiaFormAnswersUseCase,
                isFieldMatchesPatternUseCase = isFieldMatchesPatternUseCase, featureFlags = featureFlags,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        ThankYouViewModel::class.java to Provider<ViewModel> {
            ThankYouViewModel()
        },
        TransactionHistoryViewModel::class.java to Provider<ViewModel> {
            // Takes mobileApi and localeProvider directly, plus transaction cancel.
            TransactionHistoryViewModel(
                apiService = mobileApi, localeProvider = localeProvider,
                cancelTransactionUseCase = cancelTransactionUseCase,
            )
        },
        TransferOverviewViewModel::class.java to Provider<ViewModel> {
            // The three transfer creators with wallets and trading accounts.
            TransferOverviewViewModel(
                observeUserUseCase = userSessionFactory, observeWalletsUseCase = observeWalletsUseCase,
                observeTradingAccountsUseCase = tradingAccountsProvider,
                createTransferTransactionUseCase = createTransferTransactionUseCase,
                createTransferToTaTransactionUseCase = createTransferToTaTransactionUseCase,
                createTransferFromTaTransactionUseCase = createTransferFromTaTransactionUseCase,
            )
        },
        TransferTargetViewModel::class.java to Provider<ViewModel> {
            TransferTargetViewModel()
        },
        TransferViewModel::class.java to Provider<ViewModel> {
            // Wallets, trading accounts, minimum limits and the interval exchange rate.
            TransferViewModel(
                observeUserUseCase = userSessionFactory, featureFlags = featureFlags,
                observeWalletsUseCase = observeWalletsUseCase, refreshWalletsUseCase = refreshWalletsUseCase,
                observeTradingAccountsUseCase = tradingAccountsProvider,
                refreshTradingAccountsUseCase = refreshTradingAccountsUseCase,
                getTransactionMinLimitsUseCase = transactionMinLimitsUseCase,
                getExchangeRateOnIntervalUseCase = getExchangeRateOnIntervalUseCase,
                supportContactsContainer = walletHolder,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
        TrustDeviceViewModel::class.java to Provider<ViewModel> {
            TrustDeviceViewModel()
        },
        TwoFactorAuthLoginViewModel::class.java to Provider<ViewModel> {
            // Two-factor login, resend, trust device and its saver, referral get and save, and
            // sessionTokenSaver.
            TwoFactorAuthLoginViewModel(
                twoFactorAuthLoginUseCase = twoFactorAuthLoginUseCase, getReferralCodeUseCase = referralCodeStore,
                saveReferralCodeUseCase = referralCodePreferences,
                isBiometricsSetupReadyUseCase = canUseBiometricSignInUseCase, resend2FACodeUseCase = resend2FACodeUseCase,
                trustDeviceUseCase = trustDeviceUseCase, saveTrustDeviceDataUseCase = saveTrustDeviceDataUseCase,
                onLoginSuccessUseCase = sessionTokenSaver,
            )
        },
        TwoFactorAuthSettingsConfirmationViewModel::class.java to Provider<ViewModel> {
            // Activate, deactivate and the trust-device data delete.
            TwoFactorAuthSettingsConfirmationViewModel(
                activate2FAMethodUseCase = activate2FAMethodUseCase,
                deactivate2FAMethodUseCase = deactivate2FAMethodUseCase,
                deleteTrustDeviceDataUseCase = trustdevicePreferencesStore,
            )
        },
        TwoFactorAuthSettingsViewModel::class.java to Provider<ViewModel> {
            // Methods, primary email and verified phones.
            TwoFactorAuthSettingsViewModel(
                get2FAMethodsUseCase = get2FAMethodsUseCase, getUserEmailUseCase = getUserPrimaryEmailUseCase,
                getVerifiedPhonesUseCase = getVerifiedPhonesUseCase,
            )
        },
        WalletViewModel::class.java to Provider<ViewModel> {
            // Wallets, available currencies, trading accounts, wallet creation, positions and
            // analytics.
            WalletViewModel(
                observeWalletsUseCase = observeWalletsUseCase,
                observeAvailableWalletCurrenciesUseCase = walletContainerHolder,
                refreshWalletsUseCase = refreshWalletsUseCase,
                refreshLatestTransactionHistory = refreshLatestTransactionsUseCase,
                createWalletUseCase = createWalletUseCase, observeTradingAccountsUseCase = tradingAccountsProvider,
                logAnalyticsEventUseCase = analyticsEventLogger,
                refreshTradingAccountsUseCase = refreshTradingAccountsUseCase,
                setLastViewedWalletPositionUseCase = setLastViewedWalletPositionUseCase,
                getLastViewedWalletPositionUseCase = walletPositionStore, deviceName = deviceName, deviceId = deviceId,
            )
        },
        WithdrawPaymentDetailsViewModel::class.java to Provider<ViewModel> {
            // Withdraw variant of the deposit details wiring.
            WithdrawPaymentDetailsViewModel(
                observeUserUseCase = userSessionFactory,
                getPaymentProviderParametersUseCase = getPaymentProviderParametersUseCase,
                getLatestExchangeRateUseCase = exchangeRateApi,
                getTransactionMinLimitsUseCase = transactionMinLimitsUseCase,
                logAnalyticsEventUseCase = analyticsEventLogger, getRalnoNorUseCase = getRalnoNorUseCase,
                filterRalnoNorUseCase = ralnoNorSelector, getBankAccountDetailsUseCase = getBankAccountDetailsUseCase,
                deviceName = deviceName, deviceId = deviceId, featureFlags = featureFlags,
                createTransactionUseCase = createWithdrawTransactionUseCase,
            ).also {
                it.observeUnreadNotificationsUseCase = observeUnreadNotificationsUseCase
                it.refreshUnreadNotificationsUseCase = refreshUnreadNotificationsUseCase
            }
        },
    ))
}

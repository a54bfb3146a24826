/*
 * Dagger factory that builds a SignInViewModel from twenty-five injected providers. The
 * constructor takes concrete factory objects and keeps them as Provider fields, widening a few
 * through a raw Provider cast. get() then asks each provider for its value once and passes the
 * values straight to the SignInViewModel constructor. The provider references are the only state
 * and stay fixed after construction, so get() can be called any number of times.
 */
package app.main;

import app.biometric.PreferencesCleaner;
import app.dateformat.ObserveUserHolder;
import app.document.usecase.GetDocumentsGeneralStatusUseCase;
import app.featureflags.FeatureFlagsFactory;
import featureflags.GetFeatureFlagsUseCase;
import app.ib.IbFactory;
import app.ib.IbPreferencesFactory;
import app.ib.IbReferralFactory;
import app.ib.IbRiskWarningEntityFactory;
import app.ib.IbRiskWarningFactory;
import app.ib.IbSglLinkFactory;
import app.ib.ReferralCodeStore;
import app.notification.ModeSwitchingFactory;
import app.notification.RepositoryFactory;
import app.notification.ServiceFactory;
import app.notification.UseCaseFactory;
import app.riskwarning.GetRiskWarningByLegalEntityUseCase;
import app.riskwarning.GetRiskWarningInfoUseCase;
import registration2.GetRalnoNorUseCase;
import app.registration2.RalnoNorFactory;
import app.registration2.ObserveRegistrationFlowFactory;
import registration2.ObserveRegistrationFlowUseCase;
import app.registration2.PreferencesCleanerFactory;
import registration2.RegulatorsRepository;
import registration2.SecondaryPreferencesHolder;
import registration2.SglLinkPreferences;
import app.signin.GetCountriesUseCase;
import app.signin.LoadSignInDataUseCase;
import app.signin.LoginUseCase;
import app.signin.LoginUseCaseFactory;
import app.signin.RefreshUserUseCase;
import app.signin.SessionTokenSaver;
import app.signin.SignInDependencies;
import app.signin.SignInDependenciesFactory;
import app.signin.UserDataStore;
import app.signin.UserDataStoreFactory;
import app.signin.UserSessionFactory;
import app.ui.listeners.FieldConfig;
import app.ui.nci.NciCountriesFactory;
import app.usecase.GetBrisaRenStatusUseCase;
import app.usecase.SupportContactsFactory;
import app.usecase2.GetSupportContactsUseCase;
import app.usecase2.ObserveMaintenanceModeUseCase;
import app.usecase2.PreferencesHolder;
import app.usecase2.PreferencesStore;
import app.document.upload.LoadSignInDataFactory;
import app.phone.GeneralStatusFactory;
import tradingaccount.usecase.BrisaRenStatusFactory;

import com.bravenor.ui.main.SignInViewModel;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Field names do not describe what each provider yields, so go by the generic type. For example,
 * scheduler yields a GetCountriesUseCase and routerProvider a RegulatorsRepository.
 */
public final class MainViewModelFactory implements Factory {
    public final Provider<UserDataStore> apiProvider;
    public final Provider<PreferencesHolder> accountProvider;
    public final Provider<GetBrisaRenStatusUseCase> formatterProvider;
    public final Provider<GetCountriesUseCase> scheduler;
    public final Provider<SessionTokenSaver> clientProvider;
    public final Provider<PreferencesCleaner> cacheProvider;
    public final Provider<GetDocumentsGeneralStatusUseCase> networkProvider;
    public final Provider<SecondaryPreferencesHolder> messageProvider;
    public final Provider<ObserveMaintenanceModeUseCase> settingsProvider;
    public final Provider<LoadSignInDataUseCase> mapperProvider;
    public final Provider<GetFeatureFlagsUseCase> featureProvider;
    public final Provider<LoginUseCase> storeProvider;
    public final Provider<RegulatorsRepository> routerProvider;
    public final Provider<GetRiskWarningByLegalEntityUseCase> parserProvider;
    public final Provider<GetRiskWarningInfoUseCase> validatorProvider;
    public final Provider<RefreshUserUseCase> localProvider;
    public final Provider<ObserveUserHolder> themeProvider;
    public final Provider<PreferencesStore> tradingProvider;
    public final Provider<SglLinkPreferences> notificationProvider;
    public final Provider<GetSupportContactsUseCase> sessionProvider;
    public final Provider<UserSessionFactory> syncProvider;
    public final Provider<ReferralCodeStore> walletProvider;
    public final Provider<ObserveRegistrationFlowUseCase> reportProvider;
    public final Provider<SignInDependencies> dataSourceProvider;
    public final Provider<GetRalnoNorUseCase> eventProvider;

    /**
     * Parameters come in the same order as the SignInViewModel arguments in get(), not in field
     * declaration order. When adding a dependency, put it at the matching position in both lists.
     */
    public MainViewModelFactory(SignInDependenciesFactory dataSourceProvider, LoadSignInDataFactory mapperProvider, UserDataStoreFactory apiProvider, PreferencesCleanerFactory cacheProvider, LoginUseCaseFactory storeProvider, ServiceFactory clientProvider, RepositoryFactory localProvider, IbFactory syncProvider, IbFactory accountProvider, IbPreferencesFactory tradingProvider, ModeSwitchingFactory settingsProvider, BrisaRenStatusFactory formatterProvider, GeneralStatusFactory networkProvider, IbRiskWarningFactory validatorProvider, IbRiskWarningEntityFactory parserProvider, ObserveRegistrationFlowFactory reportProvider, IbReferralFactory walletProvider, IbFactory messageProvider, IbSglLinkFactory notificationProvider, NciCountriesFactory scheduler, RalnoNorFactory eventProvider, FieldConfig routerProvider, FeatureFlagsFactory featureProvider, UseCaseFactory themeProvider, SupportContactsFactory sessionProvider) {
        // The double cast through raw Provider is unchecked, so the element type is not verified
        // here. A provider that yields the wrong type only fails, with a ClassCastException, when
        // get() hands its value to SignInViewModel.
        this.dataSourceProvider = (Provider<SignInDependencies>) (Provider) dataSourceProvider;
        // This is assigned without a cast, so the factory type must itself be a Provider of the
        // field's type, and the compiler holds it to that.
        this.mapperProvider = mapperProvider;
        this.apiProvider = (Provider<UserDataStore>) (Provider) apiProvider;
        this.cacheProvider = cacheProvider;
        this.storeProvider = (Provider<LoginUseCase>) (Provider) storeProvider;
        this.clientProvider = clientProvider;
        this.localProvider = localProvider;
        this.syncProvider = syncProvider;
        this.accountProvider = accountProvider;
        this.tradingProvider = tradingProvider;
        this.settingsProvider = settingsProvider;
        this.formatterProvider = formatterProvider;
        this.networkProvider = networkProvider;
        this.validatorProvider = validatorProvider;
        this.parserProvider = parserProvider;
        // This uses the same unchecked widening as dataSourceProvider. The five fields set this
        // way are the sign-in dependencies, user store, login, report and event providers.
        this.reportProvider = (Provider<ObserveRegistrationFlowUseCase>) (Provider) reportProvider;
        this.walletProvider = walletProvider;
        this.messageProvider = messageProvider;
        this.notificationProvider = notificationProvider;
        // The parameter named scheduler is an NciCountriesFactory and fills the
        // GetCountriesUseCase slot, the twentieth argument in get().
        this.scheduler = scheduler;
        this.eventProvider = (Provider<GetRalnoNorUseCase>) (Provider) eventProvider;
        // A FieldConfig is stored as the RegulatorsRepository provider, so FieldConfig must be a
        // Provider of that type.
        this.routerProvider = routerProvider;
        this.featureProvider = featureProvider;
        this.themeProvider = themeProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // Every call builds a new SignInViewModel and calls get() on all twenty-five providers in
        // argument order. Whether those dependencies are fresh or shared is up to each provider. A
        // provider that throws aborts construction, and the exception reaches the caller.
        return new SignInViewModel(this.dataSourceProvider.get(), this.mapperProvider.get(), this.apiProvider.get(), this.cacheProvider.get(), this.storeProvider.get(), this.clientProvider.get(), this.localProvider.get(), this.syncProvider.get(), this.accountProvider.get(), this.tradingProvider.get(), this.settingsProvider.get(), this.formatterProvider.get(), this.networkProvider.get(), this.validatorProvider.get(), this.parserProvider.get(), this.reportProvider.get(), this.walletProvider.get(), this.messageProvider.get(), this.notificationProvider.get(), this.scheduler.get(), this.eventProvider.get(), this.routerProvider.get(), this.featureProvider.get(), this.themeProvider.get(), this.sessionProvider.get());
    }
}

/*
 * Dagger factory for LeadStep2ViewModel: the constructor stores eight dependency providers, and
 * each get call asks every provider for an instance and passes the eight to a new view model.
 * Field names do not match what they hold; each field's type argument is the reliable guide, for
 * example loaderProvider yields GetRegistrationStepsUseCase. No state is kept between calls beyond
 * the providers.
 */
package lead;

import app.document.usecase.RalnoNorSelector;
import app.ib.AddDemoAccountError;
import app.ib.GetRiskWarningUseCaseFactory;
import app.ib.RalnoNorSelectorFactory;
import app.pa.usecase.PaUseCaseProvider;
import app.riskwarning.GetRiskWarningByLegalEntityUseCase;
import app.ui.listeners.RegulatorsRepositoryFactory;

import di.base.Provider;

import dagger.internal.Factory;

import registration2.GetCountryByLocationUseCase;
import registration2.GetRalnoNorUseCase;
import registration2.GetRalnoNorUseCaseFactory;
import registration2.GetRegistrationStepsUseCase;
import registration2.PreferencesStore;
import registration2.RegulatorsRepository;
import registration2.SaveInProgressLeadRecordUseCase;
import registration2.ServiceProvider;

public final class ServiceFactory implements Factory {
    public final Provider<GetRegistrationStepsUseCase> loaderProvider;
    public final Provider<RalnoNorSelector> preferencesProvider;
    public final Provider<GetCountryByLocationUseCase> repositoryProvider;
    public final Provider<GetRalnoNorUseCase> storageProvider;
    public final Provider<PreferencesStore> handlerProvider;
    public final Provider<RegulatorsRepository> authProvider;
    public final Provider<GetRiskWarningByLegalEntityUseCase> networkProvider;
    public final Provider<SaveInProgressLeadRecordUseCase> dataSourceProvider;

    /**
     * Each argument serves directly as the Provider for one dependency. The misalio
     * ServiceFactory is fully qualified because it shares this class's simple name.
     */
    public ServiceFactory(ServiceProvider serviceProvider, app.misalio.usecase.ServiceFactory serviceFactory, GetRiskWarningUseCaseFactory getRiskWarningUseCaseFactory, RegulatorsRepositoryFactory regulatorsRepositoryFactory, GetRalnoNorUseCaseFactory getRalnoNorUseCaseFactory, RalnoNorSelectorFactory ralnoNorSelectorFactory, AddDemoAccountError addDemoAccountError, PaUseCaseProvider paUseCaseProvider) {
        // Each parameter goes to the field whose type it provides, not by position; for example
        // serviceProvider feeds dataSourceProvider and paUseCaseProvider feeds handlerProvider.
        this.dataSourceProvider = serviceProvider;
        this.repositoryProvider = serviceFactory;
        this.networkProvider = getRiskWarningUseCaseFactory;
        this.authProvider = regulatorsRepositoryFactory;
        // getRalnoNorUseCaseFactory is cast through the raw Provider type, an unchecked cast, so a
        // mismatch would show only as a ClassCastException in get.
        this.storageProvider = (Provider<GetRalnoNorUseCase>) (Provider) getRalnoNorUseCaseFactory;
        this.preferencesProvider = ralnoNorSelectorFactory;
        this.loaderProvider = addDemoAccountError;
        this.handlerProvider = paUseCaseProvider;
    }

    @Override
    public final Object get() {
        ServiceFactory serviceFactory = this;
        return new LeadStep2ViewModel((SaveInProgressLeadRecordUseCase) serviceFactory.dataSourceProvider.get(), (GetCountryByLocationUseCase) serviceFactory.repositoryProvider.get(), (GetRiskWarningByLegalEntityUseCase) serviceFactory.networkProvider.get(), (RegulatorsRepository) serviceFactory.authProvider.get(), (GetRalnoNorUseCase) serviceFactory.storageProvider.get(), (RalnoNorSelector) serviceFactory.preferencesProvider.get(), (GetRegistrationStepsUseCase) serviceFactory.loaderProvider.get(), (PreferencesStore) serviceFactory.handlerProvider.get());
    }
}

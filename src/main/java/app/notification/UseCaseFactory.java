/*
 * A Dagger Factory that wraps one provider and, by id, builds one of seven objects, each needing a
 * single dependency. Ids 0 to 5 pick named branches, and any other id builds
 * CreateDemoTradingAccountUseCase. Each get reads the provider again and returns a new instance;
 * nothing is cached here.
 */
package app.notification;

import app.demoaccount.CreateDemoTradingAccountUseCase;
import app.remote.MobileApi;
import app.signin.UserSessionFactory;
import app.transaction.usecase.CreateTransferToTaTransactionUseCase;
import app.account.state.SingleStateHolder;
import app.dateformat.ObserveUserHolder;
import app.document.overview.DocumentOverviewPresenter;
import network.interceptor.MaintenanceInterceptor;
import tradingaccount.usecase.TradingAccountsProvider;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableStateFlow;

import javax.inject.Provider;

public final class UseCaseFactory implements Factory {
    public final int id;
    public final Provider firstProvider;

    /**
     * Id and provider are stored without checks. Their types must agree, or get throws
     * ClassCastException.
     */
    public UseCaseFactory(Provider providerA, int i) {
        this.id = i;
        this.firstProvider = providerA;
    }

    @Override
    public final Object get() {
        // Id 2 and the default both read a MobileApi, and ids 3 and 5 both read a
        // UserSessionFactory. Ids 0, 1 and 4 each need their own type.
        switch (this.id) {
            case 0:
                GetNotificationsUseCase getNotificationsUseCase = (GetNotificationsUseCase) this.firstProvider.get();
                // A new paging source is built on each call, wrapping whatever
                // GetNotificationsUseCase the provider returns.
                NotificationPagingSource pagingSource = new NotificationPagingSource(getNotificationsUseCase);
                return pagingSource;
            case 1:
                // For id 1 the provider must yield a SingleStateHolder.
                SingleStateHolder singleStateHolder = 
                    (SingleStateHolder) this.firstProvider.get();
                TradingAccountsProvider tradingAccountsProvider = 
                    new TradingAccountsProvider(singleStateHolder);
                return tradingAccountsProvider;
            case 2:
                MobileApi transferApi = (MobileApi) this.firstProvider.get();
                CreateTransferToTaTransactionUseCase transferUseCase = 
                    new CreateTransferToTaTransactionUseCase(transferApi);
                return transferUseCase;
            case 3:
                UserSessionFactory overviewSessionFactory = (UserSessionFactory) this.firstProvider.get();
                DocumentOverviewPresenter overviewPresenter = 
                    new DocumentOverviewPresenter(overviewSessionFactory);
                return overviewPresenter;
            case 4:
                // For id 4 the provider must yield a MutableStateFlow for the interceptor.
                MutableStateFlow valueHolder = (MutableStateFlow) this.firstProvider.get();
                MaintenanceInterceptor maintenanceInterceptor = 
                    new MaintenanceInterceptor(valueHolder);
                return maintenanceInterceptor;
            case 5:
                UserSessionFactory userSessionFactory = (UserSessionFactory) this.firstProvider.get();
                ObserveUserHolder observeUserHolder = 
                    new ObserveUserHolder(userSessionFactory);
                return observeUserHolder;
            // Id 6, negative ids and any other value outside 0 to 5 end up here and need a
            // MobileApi.
            default:
                MobileApi demoApi = (MobileApi) this.firstProvider.get();
                CreateDemoTradingAccountUseCase createDemoUseCase = 
                    new CreateDemoTradingAccountUseCase(demoApi);
                return createDemoUseCase;
        }
    }
}

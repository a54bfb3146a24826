package app.leverage;

import app.account.state.WalletHolder;
import app.signin.UserSessionFactory;
import dagger.internal.Factory;
import di.base.Provider;
import tradingaccount.usecase.ChangeAccountLeverageUseCase;
import tradingaccount.usecase.TradingAccountContainerHolder;

/**
 * Each get() builds a new AccountLeverageViewModel and resolves all four providers again. The
 * field names do not match what they provide, so check the types before reordering the constructor
 * arguments.
 */
public final class ServiceFactory implements Factory {
    public final Provider<ChangeAccountLeverageUseCase> contextProvider;
    public final Provider<TradingAccountContainerHolder> configProvider;
    public final Provider<UserSessionFactory> clientProvider;
    public final Provider<WalletHolder> executorProvider;

    public ServiceFactory(Provider<ChangeAccountLeverageUseCase> contextProvider, 
                          Provider<TradingAccountContainerHolder> configProvider, 
                          Provider<UserSessionFactory> clientProvider, 
                          Provider<WalletHolder> executorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.clientProvider = clientProvider;
        this.executorProvider = executorProvider;
    }

    @Override
    public final Object get() {
        ChangeAccountLeverageUseCase changeAccountLeverageUseCase = this.contextProvider.get();
        TradingAccountContainerHolder tradingAccountContainerHolder = this.configProvider.get();
        UserSessionFactory userSessionFactory = this.clientProvider.get();
        WalletHolder walletHolder = this.executorProvider.get();
        return new AccountLeverageViewModel(changeAccountLeverageUseCase, tradingAccountContainerHolder, userSessionFactory, walletHolder);
    }
}

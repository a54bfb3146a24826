/*
 * Dagger factory producing AccountLeverageViewModel from four injected providers covering leverage
 * changes, trading-account containers, user sessions and the wallet.
 */
package app.leverage;

import app.account.state.WalletHolder;
import app.signin.UserSessionFactory;
import dagger.internal.Factory;
import di.base.Provider;
import tradingaccount.usecase.ChangeAccountLeverageUseCase;
import tradingaccount.usecase.TradingAccountContainerHolder;

/**
 * Each get() builds a new AccountLeverageViewModel and resolves all four providers again.
 */
public final class ServiceFactory implements Factory {
    /**
     * Set once in the constructor and read on every get() call.
     */
    public final Provider<ChangeAccountLeverageUseCase> changeAccountLeverageUseCaseProvider;
    public final Provider<TradingAccountContainerHolder> tradingAccountContainerHolderProvider;
    public final Provider<UserSessionFactory> userSessionFactoryProvider;
    public final Provider<WalletHolder> walletHolderProvider;

    /**
     * Only stores the providers; none is called here, so their dependencies are first resolved
     * when get() runs.
     */
    public ServiceFactory(Provider<ChangeAccountLeverageUseCase> changeAccountLeverageUseCaseProvider, 
                          Provider<TradingAccountContainerHolder> tradingAccountContainerHolderProvider, 
                          Provider<UserSessionFactory> userSessionFactoryProvider, 
                          Provider<WalletHolder> walletHolderProvider) {
        this.changeAccountLeverageUseCaseProvider = changeAccountLeverageUseCaseProvider;
        this.tradingAccountContainerHolderProvider = tradingAccountContainerHolderProvider;
        this.userSessionFactoryProvider = userSessionFactoryProvider;
        this.walletHolderProvider = walletHolderProvider;
    }

    /**
     * Providers are resolved in the view model's parameter order; if any get() throws, the
     * exception escapes before construction and no view model is made. The result is typed Object
     * by the raw Factory interface, so callers cast it to AccountLeverageViewModel.
     */
    @Override
    public final Object get() {
        ChangeAccountLeverageUseCase changeAccountLeverageUseCase = this.changeAccountLeverageUseCaseProvider.get();
        TradingAccountContainerHolder tradingAccountContainerHolder = this.tradingAccountContainerHolderProvider.get();
        UserSessionFactory userSessionFactory = this.userSessionFactoryProvider.get();
        WalletHolder walletHolder = this.walletHolderProvider.get();
        return new AccountLeverageViewModel(changeAccountLeverageUseCase, tradingAccountContainerHolder, userSessionFactory, walletHolder);
    }
}

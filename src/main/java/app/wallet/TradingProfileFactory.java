/*
 * Builds a WalletViewModel from twelve dependencies: ten are handed to the constructor and two
 * come from the DeviceNameProvider and BuildIdProvider singleton holders. The constructor only
 * stores these sources, and nothing is created until get() is called. get() then asks each stored
 * field for its value in a fixed order and passes all twelve positionally to a new
 * WalletViewModel, so each call builds a fresh view model.
 */
package app.wallet;

import dashboard.WalletViewModel;
import app.analytics.AnalyticsEventLogger;
import app.di.BuildIdProvider;
import app.di.DeviceNameProvider;
import app.notification.UseCaseFactory;
import app.transaction.usecase.RefreshLatestTransactionsUseCase;
import app.transaction.usecase.RefreshLatestTransactionsUseCaseFactory;
import ib.promo.PromoDependencyProvider;
import ib.promo.WalletPositionStoreFactory;
import registration2.SetLastViewedWalletPositionUseCaseFactory;
import registration2.RefreshWalletsUseCaseFactory;
import session.WalletContainerHolderFactory;
import tracking.AnalyticsEventLoggerFactory;
import tradingaccount.usecase.ObserveWalletsUseCaseFactory;
import tradingaccount.usecase.RefreshTradingAccountsUseCase;
import tradingaccount.usecase.RefreshTradingAccountsUseCaseFactory;
import tradingaccount.usecase.TradingAccountsProvider;
import wallet.CreateWalletUseCase;
import wallet.ObserveWalletsUseCase;
import wallet.SetLastViewedWalletPositionUseCase;
import wallet.RefreshWalletsUseCase;
import wallet.WalletContainerHolder;
import wallet.WalletPositionStore;

public final class TradingProfileFactory implements uc.b_2 {
    /**
     * Field names do not describe their contents; go by the generic argument, for example
     * addressProvider yields a RefreshWalletsUseCase and localeProvider is backed by the
     * DeviceNameProvider holder.
     */
    public final Cc.a_2<ObserveWalletsUseCase> accountProvider;
    public final Cc.a_2<WalletContainerHolder> profileProvider;
    public final Cc.a_2<RefreshWalletsUseCase> addressProvider;
    public final Cc.a_2<RefreshLatestTransactionsUseCase> documentProvider;
    public final Cc.a_2<CreateWalletUseCase> bankProvider;
    public final Cc.a_2<TradingAccountsProvider> currencyProvider;
    public final Cc.a_2<AnalyticsEventLogger> sessionProvider;
    public final Cc.a_2<RefreshTradingAccountsUseCase> settingsProvider;
    public final Cc.a_2<SetLastViewedWalletPositionUseCase> limitProvider;
    public final Cc.a_2<WalletPositionStore> tradingProvider;
    public final Cc.a_2<String> localeProvider;
    public final Cc.a_2<String> tokenProvider;

    /**
     * The ten factory parameters are stored as they are; the two holder sources are not
     * parameters, so every instance of this factory uses the same two holders.
     */
    public TradingProfileFactory(ObserveWalletsUseCaseFactory accountProvider, WalletContainerHolderFactory profileProvider, RefreshWalletsUseCaseFactory addressProvider, RefreshLatestTransactionsUseCaseFactory documentProvider, PromoDependencyProvider bankProvider, UseCaseFactory currencyProvider, AnalyticsEventLoggerFactory sessionProvider, RefreshTradingAccountsUseCaseFactory settingsProvider, SetLastViewedWalletPositionUseCaseFactory limitProvider, WalletPositionStoreFactory tradingProvider) {
        DeviceNameProvider deviceNameProvider = DeviceNameProvider.DeviceNameProviderHolder.INSTANCE;
        BuildIdProvider buildIdProvider = BuildIdProvider.BuildIdProviderHolder.INSTANCE;
        this.accountProvider = accountProvider;
        this.profileProvider = profileProvider;
        this.addressProvider = addressProvider;
        // The cast through the raw type skips the compiler's generic check, which the declared
        // parameter type does not pass directly; it is unchecked, so a source yielding another
        // type fails only when get() uses the result.
        this.documentProvider = (Cc.a_2<RefreshLatestTransactionsUseCase>) (Cc.a_2) documentProvider;
        this.bankProvider = bankProvider;
        this.currencyProvider = currencyProvider;
        this.sessionProvider = sessionProvider;
        this.settingsProvider = settingsProvider;
        this.limitProvider = limitProvider;
        this.tradingProvider = tradingProvider;
        // Both holders are stored behind raw casts as String sources; the casts are unchecked, so
        // a non-String value would throw ClassCastException at the String assignments in get().
        this.localeProvider = (Cc.a_2<String>) (Cc.a_2) deviceNameProvider;
        this.tokenProvider = (Cc.a_2<String>) (Cc.a_2) buildIdProvider;
    }

    @Override
    public final Object get() {
        ObserveWalletsUseCase observeWalletsUseCase = this.accountProvider.get();
        WalletContainerHolder walletContainerHolder = this.profileProvider.get();
        RefreshWalletsUseCase refreshWalletsUseCase = this.addressProvider.get();
        RefreshLatestTransactionsUseCase refreshLatestTransactionsUseCase = this.documentProvider.get();
        CreateWalletUseCase createWalletUseCase = this.bankProvider.get();
        TradingAccountsProvider tradingAccountsProvider = this.currencyProvider.get();
        AnalyticsEventLogger analyticsEventLogger = this.sessionProvider.get();
        RefreshTradingAccountsUseCase refreshTradingAccountsUseCase = this.settingsProvider.get();
        SetLastViewedWalletPositionUseCase setLastViewedWalletPositionUseCase = this.limitProvider.get();
        WalletPositionStore walletPositionStore = this.tradingProvider.get();
        String locale = this.localeProvider.get();
        String token = this.tokenProvider.get();
        // Arguments are positional and must follow WalletViewModel's constructor order; locale and
        // token are both String, so swapping them would still compile.
        WalletViewModel walletViewModel = new WalletViewModel(observeWalletsUseCase, walletContainerHolder, refreshWalletsUseCase, refreshLatestTransactionsUseCase, createWalletUseCase, tradingAccountsProvider, analyticsEventLogger, refreshTradingAccountsUseCase, setLastViewedWalletPositionUseCase, walletPositionStore, locale, token);
        return walletViewModel;
    }
}

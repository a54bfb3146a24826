/*
 * A Dagger Factory that builds RefreshUnreadNotificationsUseCase for id 0, or RefreshUserUseCase
 * for any other id, from the same three providers. Each get pulls a new value from all three
 * providers. Whether two results share dependencies therefore rests on what those providers
 * return.
 */
package app.notification;

import app.account.state.AccountStateHolder;
import app.remote.MobileApi;
import app.signin.RefreshUserUseCase;
import app.signin.UserSessionFactory;

import dagger.internal.Factory;

import kotlinx.coroutines.flow.MutableStateFlow;

import javax.inject.Provider;

import app.contract.LocaleProvider;

public final class ModeSwitchingFactory implements Factory {
    /**
     * Set once in the constructor and read on every get to pick the branch.
     */
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;

    /**
     * Nothing here ties id to the provider types; the constructor stores whatever it is given.
     */
    public ModeSwitchingFactory(Provider providerA, Provider providerB, Provider providerC, int id) {
        this.id = id;
        this.firstProvider = providerA;
        this.secondProvider = providerB;
        this.thirdProvider = providerC;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                // For id 0 the providers must supply UserSessionFactory, GetNotificationsUseCase
                // and MutableStateFlow in that order, or the casts throw ClassCastException.
                UserSessionFactory userSessionFactory = (UserSessionFactory) this.firstProvider.get();
                GetNotificationsUseCase getNotificationsUseCase = (GetNotificationsUseCase) this.secondProvider.get();
                MutableStateFlow valueHolder = (MutableStateFlow) this.thirdProvider.get();
                // The MutableStateFlow is passed straight through, so if the provider returns a
                // shared flow, every holder of it sees the same instance.
                return new RefreshUnreadNotificationsUseCase(userSessionFactory, getNotificationsUseCase, valueHolder);
            default:
                // In this branch the same three providers must instead supply MobileApi,
                // AccountStateHolder and LocaleProvider.
                MobileApi api = (MobileApi) this.firstProvider.get();
                AccountStateHolder accountStateHolder = 
                    (AccountStateHolder) this.secondProvider.get();
                LocaleProvider localeProvider = (LocaleProvider) this.thirdProvider.get();
                return new RefreshUserUseCase(api, accountStateHolder, localeProvider);
        }
    }
}

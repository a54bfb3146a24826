/*
 * A Dagger Factory that builds IsEmptyNotificationsUseCase for id 0, or AuthAppSetupViewModel for
 * any other id. Each is built from two providers, read in field order.
 */
package app.notification;

import app.signin.UserSessionFactory;
import app.twofactor.ActivateGoogleAuthenticatorUseCase;
import app.twofactor.GetGoogleAuthenticatorKeyUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

import Vb.AuthAppSetupViewModel;

public final class PairFactory implements Factory {
    public final int id;
    public final Provider firstProvider;
    public final Provider secondProvider;

    /**
     * Id 0 needs UserSessionFactory, then GetNotificationsUseCase. Other ids need the
     * authenticator key use case, then the activation use case. A wrong pairing throws
     * ClassCastException in get.
     */
    public PairFactory(Provider providerA, Provider providerB, int id) {
        this.id = id;
        this.firstProvider = providerA;
        this.secondProvider = providerB;
    }

    @Override
    public final Object get() {
        switch (this.id) {
            case 0:
                UserSessionFactory userSessionFactory = (UserSessionFactory) this.firstProvider.get();
                GetNotificationsUseCase getNotificationsUseCase = (GetNotificationsUseCase) this.secondProvider.get();
                return new IsEmptyNotificationsUseCase(userSessionFactory, getNotificationsUseCase);
            default:
                // Both use cases are fetched again on each call, so each view model gets whatever
                // instances the providers return at that moment.
                GetGoogleAuthenticatorKeyUseCase getKeyUseCase = (GetGoogleAuthenticatorKeyUseCase) this.firstProvider.get();
                ActivateGoogleAuthenticatorUseCase activateUseCase = 
                    (ActivateGoogleAuthenticatorUseCase) this.secondProvider.get();
                return new AuthAppSetupViewModel(getKeyUseCase, activateUseCase);
        }
    }
}

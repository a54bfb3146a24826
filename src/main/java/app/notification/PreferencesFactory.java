/*
 * A Dagger Factory whose get builds one of five objects from a single provider. The id chooses
 * both the result and the type the provider must return.
 */
package app.notification;

import android.content.Context;
import android.content.SharedPreferences;

import app.demoaccount.LocalPreferencesStore;
import app.document.usecase.ContextHolder;
import app.remote.MobileApi;
import app.twofactor.Activate2FAMethodUseCase;
import app.user.db.InProgressUserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

import registration2.DeleteInProgressUserUseCase;

public final class PreferencesFactory implements Factory {
    /**
     * Fixed at construction; selects the branch in get.
     */
    public final int id;
    public final Provider firstProvider;

    /**
     * Nothing here checks id against the provider; a mismatch only shows when get casts the value.
     */
    public PreferencesFactory(Provider providerA, int id) {
        this.id = id;
        this.firstProvider = providerA;
    }

    @Override
    public final Object get() {
        // Ids 0 and 2 both read a MobileApi. Id 1 needs InProgressUserDao and id 3 needs
        // SharedPreferences.
        switch (this.id) {
            case 0:
                // Each call creates a new use case and reads the provider again, so nothing is
                // cached between calls.
                return new MarkAllNotificationsReadUseCase((MobileApi) this.firstProvider.get());
            case 1:
                return new DeleteInProgressUserUseCase((InProgressUserDao) this.firstProvider.get());
            case 2:
                return new Activate2FAMethodUseCase((MobileApi) this.firstProvider.get());
            case 3:
                return new LocalPreferencesStore((SharedPreferences) this.firstProvider.get());
            // Any id outside 0 to 3 expects a Context and builds a ContextHolder.
            default:
                return new ContextHolder((Context) this.firstProvider.get());
        }
    }
}

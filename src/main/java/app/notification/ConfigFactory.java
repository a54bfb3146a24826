/*
 * A Dagger Factory whose get builds one of six single-dependency objects. The id picks the object,
 * and a single provider feeds it; the type that provider must return depends on that id.
 */
package app.notification;

import android.content.SharedPreferences;

import app.demoaccount.AppPreferencesStore;
import app.remote.MobileApi;
import app.signin.UserSessionFactory;
import app.twofactor.Deactivate2FAMethodUseCase;
import app.usecase2.ValidatorHolder;

import dagger.internal.Factory;

import javax.inject.Provider;

import validation.ValidatorProvider;
import validation.Validator;

import registration2.PreferencesHolder;

import app.pellatra.PellaTraViewModel;

public final class ConfigFactory implements Factory {
    public final int id;
    public final Provider firstProvider;

    /**
     * Callers must pair each id with a provider of the matching type. A mismatch only shows up in
     * get, as a ClassCastException.
     */
    public ConfigFactory(Provider providerA, int id) {
        this.id = id;
        this.firstProvider = providerA;
    }

    @Override
    public final Object get() {
        // Ids 0 and 2 expect a MobileApi, 1 expects SharedPreferences, 3 expects
        // UserSessionFactory and 4 expects a Validator.
        switch (this.id) {
            case 0:
                return new MarkNotificationReadUseCase((MobileApi) this.firstProvider.get());
            case 1:
                return new PreferencesHolder((SharedPreferences) this.firstProvider.get());
            case 2:
                return new Deactivate2FAMethodUseCase((MobileApi) this.firstProvider.get());
            case 3:
                return new PellaTraViewModel((UserSessionFactory) this.firstProvider.get());
            case 4:
                return new ValidatorHolder((Validator) this.firstProvider.get());
            default:
                // Id 5, or any id outside 0 to 4, expects SharedPreferences and builds an
                // AppPreferencesStore.
                return new AppPreferencesStore((SharedPreferences) this.firstProvider.get());
        }
    }

    /**
     * Fixes id 4 and wires the shared ValidatorProvider instance, so get relies on that provider
     * yielding a Validator.
     */
    public ConfigFactory() {
        this.id = 4;
        ValidatorProvider validatorProvider = ValidatorProvider.Holder.INSTANCE;
        this.firstProvider = validatorProvider;
    }
}

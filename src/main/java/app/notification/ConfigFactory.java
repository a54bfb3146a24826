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

/**
 * The id selects the product, and the single provider must supply the type that branch casts to.
 */
public final class ConfigFactory implements Factory {
    public final int id;
    public final Provider firstProvider;

    public ConfigFactory(Provider providerA, int i) {
        this.id = i;
        this.firstProvider = providerA;
    }

    @Override
    public final Object get() {
        // Ids 0 and 2 expect a MobileApi, 1 expects SharedPreferences, 3 expects
        // UserSessionFactory and 4 expects a Validator.
        switch (this.id) {
            case 0:
                // For id 0 the result is a MarkNotificationReadUseCase built on the API.
                MobileApi api = (MobileApi) this.firstProvider.get();
                return new MarkNotificationReadUseCase(api);
            case 1:
                SharedPreferences preferences = (SharedPreferences) this.firstProvider.get();
                return new PreferencesHolder(preferences);
            case 2:
                MobileApi twoFactorApi = (MobileApi) this.firstProvider.get();
                return new Deactivate2FAMethodUseCase(twoFactorApi);
            case 3:
                UserSessionFactory userSessionFactory = (UserSessionFactory) this.firstProvider.get();
                return new PellaTraViewModel(userSessionFactory);
            case 4:
                // Id 4 is an explicit case, so ValidatorHolder is reached only with exactly 4.
                Validator validator = (Validator) this.firstProvider.get();
                return new ValidatorHolder(validator);
            // Ids 5 and above, and negatives, build an AppPreferencesStore and expect
            // SharedPreferences.
            default:
                SharedPreferences appPreferences = (SharedPreferences) this.firstProvider.get();
                return new AppPreferencesStore(appPreferences);
        }
    }

    /**
     * Fixes id 4 and the shared ValidatorProvider, so get() always yields a ValidatorHolder.
     */
    public ConfigFactory() {
        this.id = 4;
        ValidatorProvider validatorProvider = ValidatorProvider.Holder.INSTANCE;
        this.firstProvider = validatorProvider;
    }
}

package usersettings;

import app.remote.MobileApi;
import app.twofactor.Get2FAUserSettingsUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new Get2FAUserSettingsUseCase from the API provider on each call.
 */
public final class UserSettingsFactory implements Factory<Get2FAUserSettingsUseCase> {
    public final Provider<MobileApi> apiProvider;

    public UserSettingsFactory(Provider<MobileApi> apiProvider) {
        this.apiProvider = apiProvider;
    }

    @Override
    public final Get2FAUserSettingsUseCase get() {
        return new Get2FAUserSettingsUseCase(this.apiProvider.get());
    }
}

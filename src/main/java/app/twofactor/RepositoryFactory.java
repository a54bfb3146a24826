/*
 * Dagger factory that builds a Get2FAMethodsUseCase from a two-factor types provider and a
 * user-settings provider, calling each once per get().
 */
package app.twofactor;

import dagger.internal.Factory;
import javax.inject.Provider;

import usersettings.UserSettingsFactory;

public final class RepositoryFactory implements Factory {
    public final Provider<Get2FAUserSettingsUseCase> get2FAUserSettingsUseCaseProvider;
    public final Provider<GetTwoFATypesUseCase> getTwoFATypesUseCaseProvider;

    /**
     * The LocalDataFactory must be built with kind 0. Otherwise it yields a TestPhotoRepository
     * where a GetTwoFATypesUseCase is expected.
     */
    public RepositoryFactory(LocalDataFactory getTwoFATypesUseCaseProvider, UserSettingsFactory get2FAUserSettingsUseCaseProvider) {
        this.getTwoFATypesUseCaseProvider = getTwoFATypesUseCaseProvider;
        this.get2FAUserSettingsUseCaseProvider = get2FAUserSettingsUseCaseProvider;
    }

    @Override
    public final Object get() {
        return new Get2FAMethodsUseCase(this.getTwoFATypesUseCaseProvider.get(), this.get2FAUserSettingsUseCaseProvider.get());
    }
}

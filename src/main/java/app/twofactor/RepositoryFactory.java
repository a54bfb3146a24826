package app.twofactor;

import dagger.internal.Factory;
import javax.inject.Provider;

import usersettings.UserSettingsFactory;

public final class RepositoryFactory implements Factory {
    public final Provider<Get2FAUserSettingsUseCase> helperProvider;
    public final Provider<GetTwoFATypesUseCase> serviceProvider;

    /**
     * The LocalDataFactory passed here must use kind 0, the only kind that yields a
     * GetTwoFATypesUseCase.
     */
    public RepositoryFactory(LocalDataFactory serviceProvider, UserSettingsFactory helperProvider) {
        this.serviceProvider = serviceProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public final Object get() {
        // Builds a new use case on each call.
        return new Get2FAMethodsUseCase(this.serviceProvider.get(), this.helperProvider.get());
    }
}

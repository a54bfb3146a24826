/*
 * Builds a SelectLanguageViewModel each time get() is called, from six injected providers:
 * preferences cache, preferences holder, and use cases for lucky-draw visibility,
 * communication-language change, user refresh and user sessions. The constructor only stores the
 * providers, and get() queries each one afresh on every call. Whether the view model receives
 * shared or new instances therefore depends on how each provider is scoped.
 */
package app.language.settings;

import dagger.internal.Factory;
import app.core.storage.PreferencesCache;
import app.core.storage.PreferencesHolder;
import di.base.Provider;
import app.luckydraw.SetLuckyDrawVisibilityUseCase;
import app.signin.ChangeCommunicationLanguageUseCase;
import app.signin.UserSessionFactory;
import app.signin.RefreshUserUseCase;

public final class ClientProvider implements Factory {
  public final Provider<PreferencesCache> preferencesCacheProvider;

  public final Provider<PreferencesHolder> preferencesHolderProvider;

  public final Provider<SetLuckyDrawVisibilityUseCase> setLuckyDrawVisibilityUseCaseProvider;

  public final Provider<ChangeCommunicationLanguageUseCase> changeLanguageUseCaseProvider;

  public final Provider<RefreshUserUseCase> refreshUserUseCaseProvider;

  public final Provider<UserSessionFactory> userSessionFactoryProvider;

  public ClientProvider(Provider<PreferencesCache> preferencesCacheProvider,
      Provider<PreferencesHolder> preferencesHolderProvider,
      Provider<SetLuckyDrawVisibilityUseCase> setLuckyDrawVisibilityUseCaseProvider,
      Provider<ChangeCommunicationLanguageUseCase> changeLanguageUseCaseProvider,
      Provider<RefreshUserUseCase> refreshUserUseCaseProvider,
      Provider<UserSessionFactory> userSessionFactoryProvider) {
    this.preferencesCacheProvider = preferencesCacheProvider;
    this.preferencesHolderProvider = preferencesHolderProvider;
    this.setLuckyDrawVisibilityUseCaseProvider = setLuckyDrawVisibilityUseCaseProvider;
    this.changeLanguageUseCaseProvider = changeLanguageUseCaseProvider;
    this.refreshUserUseCaseProvider = refreshUserUseCaseProvider;
    this.userSessionFactoryProvider = userSessionFactoryProvider;
  }

  @Override
  public final Object get() {
    // The dependencies are resolved in the same order as the view model's constructor parameters
    // and are passed by position, so any reordering must keep the two lists aligned.
    PreferencesCache preferencesCache = preferencesCacheProvider.get();
    PreferencesHolder preferencesHolder = preferencesHolderProvider.get();
    SetLuckyDrawVisibilityUseCase setLuckyDrawVisibilityUseCase = setLuckyDrawVisibilityUseCaseProvider.get();
    ChangeCommunicationLanguageUseCase changeLanguageUseCase = changeLanguageUseCaseProvider.get();
    RefreshUserUseCase refreshUserUseCase = refreshUserUseCaseProvider.get();
    UserSessionFactory userSessionFactory = userSessionFactoryProvider.get();
    // The return type is Object because the raw Factory interface is implemented, so callers must
    // cast the result to SelectLanguageViewModel.
    return new SelectLanguageViewModel(preferencesCache, preferencesHolder, setLuckyDrawVisibilityUseCase, changeLanguageUseCase, refreshUserUseCase, userSessionFactory);
  }
}

/*
 * Builds a CybeRoViewModel on each get() call by pulling one instance from each of four injected
 * providers and passing them to its constructor. The providers are fixed at construction, so every
 * call asks each provider again. Whether the view model gets fresh or shared dependencies
 * therefore depends only on those providers.
 */
package app.cybero;

import app.ib.GetCybeRoUseCase;
import app.ib.GetIbReferralUrlUseCase;
import app.ib.GetUserIbProgramsUseCase;
import app.signin.UserSessionFactory;

import di.base.Provider;

import dagger.internal.Factory;

public final class ModuleFactory implements Factory {
  public final Provider<GetCybeRoUseCase> getCybeRoUseCaseProvider;

  public final Provider<GetUserIbProgramsUseCase> getUserIbProgramsUseCaseProvider;

  public final Provider<GetIbReferralUrlUseCase> getIbReferralUrlUseCaseProvider;

  public final Provider<UserSessionFactory> userSessionProvider;

  public ModuleFactory(
      Provider<GetCybeRoUseCase> getCybeRoUseCaseProvider,
      Provider<GetUserIbProgramsUseCase> getUserIbProgramsUseCaseProvider,
      Provider<GetIbReferralUrlUseCase> getIbReferralUrlUseCaseProvider,
      Provider<UserSessionFactory> userSessionProvider) {
    this.getCybeRoUseCaseProvider = getCybeRoUseCaseProvider;
    this.getUserIbProgramsUseCaseProvider = getUserIbProgramsUseCaseProvider;
    this.getIbReferralUrlUseCaseProvider = getIbReferralUrlUseCaseProvider;
    this.userSessionProvider = userSessionProvider;
  }

  @Override
  public Object get() {
    // Java evaluates the arguments left to right, so a provider that throws stops construction
    // before any later provider is asked.
    return new CybeRoViewModel(getCybeRoUseCaseProvider.get(), getUserIbProgramsUseCaseProvider.get(), getIbReferralUrlUseCaseProvider.get(), userSessionProvider.get());
  }
}

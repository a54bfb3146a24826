/*
 * Handles a toggle of the authenticator-app row. An active method is shown as off and a
 * deactivation dialog is requested, while an inactive one goes to setup.
 */
package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class AuthAppSwitchHandler(private val viewModel: TwoFactorAuthSettingsViewModel) {

    suspend operator fun invoke() {
        val tempState = viewModel.googleAuthMethodState

        if (tempState.isActivated) {
            // Recorded so that DeactivationConfirmedHandler knows which method the dialog is
            // about.
            viewModel.selectedMethod = TwoFactorAuthMethod.AUTH_APP
            viewModel.googleAuthMethodState = tempState.copy(isActivated = false)
            viewModel.refreshState()
            viewModel.sendAction(
                SettingsNavigationEvent.NavigateToDeactivationConfirmationDialog,
            )
        } else {
            viewModel.sendAction(SettingsNavigationEvent.NavigateToAuthAppSetup)
        }
    }
}

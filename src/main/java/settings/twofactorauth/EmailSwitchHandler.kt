/*
 * Handles a toggle of the email row. Deactivation works as in the other switch handlers, while
 * activation goes straight to confirmation using the address that LoadAvailableTypes cached.
 */
package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class EmailSwitchHandler(private val viewModel: TwoFactorAuthSettingsViewModel) {

    suspend operator fun invoke() {
        val tempState = viewModel.emailMethodState

        if (tempState.isActivated) {
            viewModel.selectedMethod = TwoFactorAuthMethod.EMAIL
            viewModel.emailMethodState = tempState.copy(isActivated = false)
            viewModel.refreshState()
            viewModel.sendAction(
                SettingsNavigationEvent.NavigateToDeactivationConfirmationDialog,
            )
        } else {
            // This is an empty string when the user has no email, because LoadAvailableTypes
            // stores the result with orEmpty().
            val userEmailAddress = viewModel.userEmail
            viewModel.sendAction(
                SettingsNavigationEvent.NavigateToConfirmation(
                    isActivating = true,
                    authMedium = userEmailAddress,
                    methodType = TwoFactorAuthMethod.EMAIL,
                ),
            )
        }
    }
}

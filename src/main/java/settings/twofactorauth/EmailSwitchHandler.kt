package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class EmailSwitchHandler(private val viewModel: TwoFactorAuthSettingsViewModel) {

    suspend operator fun invoke() {
        val tempState = viewModel.emailMethodState

        // Same flow as the other switches: deactivation waits for the confirmation dialog.
        if (tempState.isActivated) {
            viewModel.selectedMethod = TwoFactorAuthMethod.EMAIL
            viewModel.emailMethodState = tempState.copy(isActivated = false)
            viewModel.refreshState()
            viewModel.sendAction(
                SettingsNavigationEvent.NavigateToDeactivationConfirmationDialog,
            )
        } else {
            // This is the email address stored by LoadAvailableTypes, despite the property name.
            val userEmailAddress = viewModel.phoneInput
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

/*
 * Runs after the user confirms deactivation. It requests the confirmation screen for the method a
 * switch handler recorded, then clears that record.
 */
package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class DeactivationConfirmedHandler(private val viewModel: TwoFactorAuthSettingsViewModel) {

    suspend operator fun invoke() {
        // If no method was recorded, no event is sent.
        val selectedMethod = viewModel.selectedMethod ?: return

        viewModel.sendAction(
            SettingsNavigationEvent.NavigateToConfirmation(
                isActivating = false,
                authMedium = "",
                methodType = selectedMethod,
            ),
        )

        viewModel.selectedMethod = null
    }
}

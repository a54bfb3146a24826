/*
 * Handles a toggle of the SMS row with three cases, checked in order. An active method is shown as
 * off and a deactivation dialog is requested. With more than one verified phone the row is shown
 * as on and a phone picker opens. Otherwise the single number goes straight to confirmation.
 */
package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

class SmsSwitchHandler(private val viewModel: TwoFactorAuthSettingsViewModel) {

    suspend operator fun invoke() {
        val tempState = viewModel.smsMethodState
        when {
            tempState.isActivated -> {
                // Recorded for DeactivationConfirmedHandler, which reads and then clears it.
                viewModel.selectedMethod = TwoFactorAuthMethod.SMS
                viewModel.smsMethodState = tempState.copy(
                    isActivated = false,
                )

                viewModel.refreshState()

                viewModel.sendAction(
                    SettingsNavigationEvent.NavigateToDeactivationConfirmationDialog,
                )
            }

            viewModel.phoneNumbers.size > 1 -> {
                // Set to on before the picker opens, so the switch reflects the pending choice.
                viewModel.smsMethodState = viewModel.smsMethodState.copy(
                    isActivated = true,
                )
                viewModel.refreshState()
                val selectedPhone = viewModel.indexOfSelectedPhone()
                viewModel.sendAction(
                    SettingsNavigationEvent.NavigateToPhoneSelection(
                        items = viewModel.countryCodes,
                        selectedIndex = selectedPhone,
                    ),
                )
            }

            else -> {
                // Reached with at most one phone. LoadAvailableTypes disables the row when the
                // phone list is empty.
                val authMedium = viewModel.countryCodes[0]
                viewModel.sendAction(
                    SettingsNavigationEvent.NavigateToConfirmation(
                        isActivating = true,
                        authMedium = authMedium,
                        methodType = TwoFactorAuthMethod.SMS,
                    ),
                )
            }
        }
    }
}

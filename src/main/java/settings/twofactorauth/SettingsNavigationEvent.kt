/*
 * Navigation and error events that the switch, selection and load handlers emit through
 * viewModel.sendAction.
 */
package settings.twofactorauth

import com.bravenor.domain.model.twofactorauth.TwoFactorAuthMethod

sealed interface SettingsNavigationEvent {

    data object NavigateToRecoveryCodes : SettingsNavigationEvent

    data object NavigateToAuthAppSetup : SettingsNavigationEvent

    /**
     * When isActivating is false the event means deactivation, and authMedium is sent empty.
     */
    data class NavigateToConfirmation(
        val isActivating: Boolean,
        val authMedium: String,
        val methodType: TwoFactorAuthMethod,
    ) : SettingsNavigationEvent

    data object NavigateToDeactivationConfirmationDialog : SettingsNavigationEvent

    /**
     * selectedIndex is a position in items, taken from viewModel.indexOfSelectedPhone().
     */
    data class NavigateToPhoneSelection(
        val items: List<String>,
        val selectedIndex: Int,
    ) : SettingsNavigationEvent

    data class ShowError(val exception: Exception) : SettingsNavigationEvent
}

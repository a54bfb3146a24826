package notification.preferences

import notificationpreferences.NotificationPreferencesUiState

/**
 * Starts in progress with listeners off and every switch unchecked.
 */
data class NotificationPreferencesState(
    val isInProgress: Boolean = true,
    val areListenersEnabled: Boolean = false,
    val isGeneralChecked: Boolean = false,
    val isPlatformChecked: Boolean = false,
    val isPromoChecked: Boolean = false
) {
    val progressState get() = isInProgress

    // A checked switch holds a silent flag, so a channel is on while its flag is off; push, e-mail
    // and SMS stand in the places of the promotional, platform-related and general switches.
    val notificationPreferencesUiState
        get() = NotificationPreferencesUiState(
            isPushNotificationEnabled = !isPromoChecked,
            isEmailNotificationEnabled = !isPlatformChecked,
            isSmsNotificationEnabled = !isGeneralChecked,
            isScreenEnabled = areListenersEnabled
        )
}

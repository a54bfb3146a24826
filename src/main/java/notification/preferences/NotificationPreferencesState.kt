package notification.preferences

/**
 * Starts in progress with listeners off and every switch unchecked.
 */
data class NotificationPreferencesState(
    val isInProgress: Boolean = true,
    val areListenersEnabled: Boolean = false,
    val isGeneralChecked: Boolean = false,
    val isPlatformChecked: Boolean = false,
    val isPromoChecked: Boolean = false
)

package notificationpreferences

/**
 * What the three channel rows show, and whether taps on them reach the view model.
 */
data class NotificationPreferencesUiState(
    val isPushNotificationEnabled: Boolean,
    val isEmailNotificationEnabled: Boolean,
    val isSmsNotificationEnabled: Boolean,
    val isScreenEnabled: Boolean
)

/*
 * Of the three actions only ShowNoNetworkErrorDialog carries data, the exception it was raised
 * for.
 */
package notificationpreferences

/**
 * One-shot actions of the notification preferences screen.
 */
sealed class NotificationPreferencesAction {
    object NavigateToDeviceNotificationSettings : NotificationPreferencesAction()
    data class ShowNoNetworkErrorDialog(val e: Exception) : NotificationPreferencesAction()
    object ShowOptOutWarningAlertDialog : NotificationPreferencesAction()
}

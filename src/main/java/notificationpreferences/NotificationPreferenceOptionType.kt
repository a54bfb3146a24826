package notificationpreferences

/**
 * The notification channel a preference row stands for.
 */
enum class NotificationPreferenceOptionType {
    PUSH_NOTIFICATION,
    EMAIL_NOTIFICATION,
    SMS_NOTIFICATION
}

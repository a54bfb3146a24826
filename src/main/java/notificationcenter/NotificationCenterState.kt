/*
 * Flags for the notification center screen, all false until updated.
 */
package notificationcenter

data class NotificationCenterState(
    val isEmptyViewVisible: Boolean = false,
    val isUserRegistered: Boolean = false,
    val isUserObserverEnabled: Boolean = false,
)

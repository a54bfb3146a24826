/*
 * Lists the one-off actions the notification list can emit: opening a notification or URL,
 * reporting errors, deleting a row or restoring it by adapter position, marking the given unread
 * items read, and dismissing.
 */
package app.notification.list

import com.bravenor.domain.model.notification.Notification

sealed class NotificationAction {
    data class NavigateToNotification(
        val notification: Notification
    ) : NotificationAction()

    data class NavigateToMarkAllReadError(val e: Exception) : NotificationAction()
    data class NavigateToUrl(val url: String) : NotificationAction()
    data class DeleteNotification(val position: Int) : NotificationAction()
    data class ShowErrorAndRestoreNotification(val position: Int, val e: Exception) : NotificationAction()
    data class MarkAllNotificationsRead(val unreadItems: List<Notification>) : NotificationAction()
    data class ShowError(val e: Exception) : NotificationAction()
    object Dismiss : NotificationAction()
}

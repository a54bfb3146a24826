/*
 * Wraps each domain Notification in a NotificationItem, as a suspending mapper function for the
 * list.
 */
package app.notification.list

import app.notification2.NotificationListItem
import app.notification2.NotificationListItem.NotificationItem
import com.bravenor.domain.model.notification.Notification

class NotificationItemMapper : suspend (Notification) -> NotificationItem {
    override suspend operator fun invoke(notification: Notification): NotificationItem = NotificationItem(notification)
}

package app.notification.list

import app.notification.list.adapter.NotificationListItem
import app.notification.list.adapter.NotificationListItem.NotificationItem
import com.bravenor.domain.model.notification.Notification

class NotificationItemMapper : suspend (Notification) -> NotificationListItem {
    /**
     * Every notification maps to a plain item; section headers are added somewhere else.
     */
    override suspend operator fun invoke(notification: Notification): NotificationListItem = NotificationItem(notification)
}

package app.click

import app.notification2.NotificationAdapter
import com.bravenor.domain.model.notification.Notification

/**
 * A notification row click; kind 1 hands the notification to the adapter's click callback.
 */
class ClickHandler(private val kind: Int, private val target: Any) : (Notification) -> Unit {
    override fun invoke(notification: Notification) {
        when (kind) {
            1 -> (target as NotificationAdapter).onNotificationClick(notification)
        }
    }
}

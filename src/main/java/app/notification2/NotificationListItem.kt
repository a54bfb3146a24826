/*
 * Models the two row kinds of the notification list, each with an id used for diffing.
 */
package app.notification2

import com.bravenor.domain.model.notification.Notification
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.UUID

sealed class NotificationListItem {
    abstract val id: String

    // Hidden items are shown with the empty placeholder layout
    var isHidden: Boolean = false

    data class NotificationDateItem(
        val notificationDate: Instant,
        val isTopOfList: Boolean
    ) : NotificationListItem() {
        /**
         * Each instance gets a new random id, so a rebuilt header never counts as the same item as
         * an older one.
         */
        override val id: String = UUID.randomUUID().toString()
        /**
         * Computed once, e.g. a 3 March instant becomes "03. March", with the month name in the
         * default locale.
         */
        val dateLabel: String = DateTimeFormatter.ofPattern("dd. MMMM").withZone(ZoneId.systemDefault()).format(
            notificationDate
        )
    }

    data class NotificationItem(
        val notification: Notification
    ) : NotificationListItem() {
        override val id: String
            get() = notification.id
    }
}

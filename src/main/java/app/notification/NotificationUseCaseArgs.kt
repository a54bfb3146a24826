package app.notification

import com.bravenor.domain.model.notification.Notification
import java.time.Instant

/**
 * Only a holder for the nested Params type; it has no state of its own.
 */
class NotificationUseCaseArgs {
    data class Params(
        val notifications: List<Notification>,
        val bravenorCompanyId: Int,
    )

    /**
     * Keeps the enabled notifications that are running now and are meant for the given company;
     * a notification without company ids is meant for every company.
     */
    fun filterActiveNotifications(params: Params): List<Notification> {
        val now = Instant.now()
        return params.notifications.filter { notification ->
            notification.isEnabled &&
                !now.isBefore(notification.startDateTime) &&
                now.isBefore(notification.endDateTime) &&
                (notification.bravenorCompanyIds == null || params.bravenorCompanyId in notification.bravenorCompanyIds)
        }
    }
}

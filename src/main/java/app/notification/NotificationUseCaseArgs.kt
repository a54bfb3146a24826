package app.notification

import com.bravenor.domain.model.notification.Notification

/**
 * Only a holder for the nested Params type; it has no state of its own.
 */
class NotificationUseCaseArgs {
    data class Params(
        val notifications: List<Notification>,
        val bravenorCompanyId: Int,
    )
}

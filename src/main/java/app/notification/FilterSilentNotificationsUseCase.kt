/*
 * Filters a notification list by the client's per-type silence settings, keeping the survivors in
 * their original order.
 */
package app.notification

import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.notification.NotificationPreferences
import com.bravenor.domain.model.notification.NotificationType

/**
 * Drops the notifications of the kinds the client has silenced; without preferences nothing is
 * dropped.
 */
class FilterSilentNotificationsUseCase {
    operator fun invoke(
        items: List<Notification>,
        preferences: NotificationPreferences?,
    ): List<Notification> {
        // With no preferences loaded, the same list instance is returned unfiltered.
        if (preferences == null) return items
        return items.filterNot {
            // Any type other than GENERAL, PLATFORM or PROMO maps to false, so it is always kept
            // whatever the settings say.
            when (it.notificationType) {
                NotificationType.GENERAL -> preferences.isGeneralSilent
                NotificationType.PLATFORM -> preferences.isPlatformRelatedSilent
                NotificationType.PROMO -> preferences.isPromotionalSilent
                else -> false
            }
        }
    }
}

/*
 * Converts a notifications response into domain Notification objects, one per item and in the same
 * order. Most fields are copied directly. The start and end times are parsed with parseInstant.
 * Company and product objects are reduced to their ids, and a null company list stays null.
 */
package data.notification.mapper

import app.database.migration.parseInstant
import com.bravenor.data.remote.entity.response.notification.CompleteNotificationsResponse
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.notification.NotificationType

fun CompleteNotificationsResponse.toNotifications() =
    items.map { dto ->
        Notification(
            id = dto.id,
            name = dto.name,
            title = dto.title,
            text = dto.text,
            ctaUrl = dto.ctaUrl,
            ctaText = dto.ctaText,
            startDateTime = dto.startDateTime.parseInstant(),
            endDateTime = dto.endDateTime.parseInstant(),
            isEnabled = dto.isEnabled,
            bravenorCompanyIds = dto.bravenorCompanies?.map { it.id },
            imageUrl = dto.imageUrl,
            notificationType = when (dto.notificationType.id) {
                // The type is matched by id against the five known types. Any other id falls back
                // to GENERAL instead of failing, so new server-side types still map.
                NotificationType.GENERAL.id -> NotificationType.GENERAL
                NotificationType.PLATFORM.id -> NotificationType.PLATFORM
                NotificationType.PROMO.id -> NotificationType.PROMO
                NotificationType.WARNING.id -> NotificationType.WARNING
                NotificationType.ERROR.id -> NotificationType.ERROR
                else -> NotificationType.GENERAL
            },
            bravenorProductId = dto.bravenorProduct?.id,
            isSilent = dto.isSilent,
            isPinned = dto.isPinned,
            isRead = dto.isRead,
        )
    }

/*
 * Wraps either a campaign or a notification as one carousel page, so both can share a single list.
 */
package dashboard.carousel

import com.bravenor.domain.model.campaign.Campaign
import com.bravenor.domain.model.notification.Notification

sealed class CarouselItem {
    data class CampaignItem(val value: Campaign) : CarouselItem()
    data class NotificationItem(val value: Notification) : CarouselItem()
}

/*
 * Fetches dashboard notifications once and splits them by type into three state lists of a shared
 * ListStateHolder: GENERAL and PROMO go into walletsState or transactionsState, depending on
 * isCarousel, then PLATFORM and WARNING go into documentsState.
 */
package app.notification

import campaign.GetDashboardCampaignUseCase
import dashboard.carousel.CarouselItem
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.update
import app.account.state.ListStateHolder

class RefreshDashboardNotificationItemsUseCase(
  private val getDashboardCampaignUseCase: GetDashboardCampaignUseCase,
  private val getDashboardNotificationsUseCase: GetDashboardNotificationsUseCase,
  private val dashboardNotificationsContainer: ListStateHolder
) {

  suspend operator fun invoke(isCarousel: Boolean) {
    var carouselItemsList: MutableList<CarouselItem> =
      mutableListOf()
    val list = getDashboardNotificationsUseCase.invoke()
    // documentsState is updated only after this call finishes, including any campaign fetch it
    // makes.
    updateCarouselNotificationItems(list, isCarousel)
    carouselItemsList
      .addAll(
        list.filter {
          it.notificationType == NotificationType.PLATFORM
        }.map {
          CarouselItem.NotificationItem(
            it
          )
        })
    carouselItemsList
      .addAll(
        list.filter {
          it.notificationType == NotificationType.WARNING
        }.map {
          CarouselItem.NotificationItem(
            it
          )
        })
    // Replaces the whole list, with PLATFORM items ahead of WARNING items regardless of the
    // fetched order.
    dashboardNotificationsContainer.documentsState.update {
      carouselItemsList
    }
  }

  private suspend fun addCampaignItemInCarousel(list: ArrayList<CarouselItem>) {
    val campaignEntity = getDashboardCampaignUseCase.fetchDashboardCampaign()
    if (campaignEntity != null) {
      list.add(CarouselItem.CampaignItem(campaignEntity))
    }
  }

  private suspend fun updateCarouselNotificationItems(notifications: List<Notification>, isCarousel: Boolean) {
    var carouselItemsList:
      ArrayList<CarouselItem> =
      ArrayList()
    // Only the carousel variant fetches a campaign, and it is added first so it survives the take
    // below.
    if (isCarousel) {
      addCampaignItemInCarousel(carouselItemsList)
    }
    carouselItemsList
      .addAll(
      notifications.filter {
        it.notificationType == NotificationType.GENERAL ||
          it.notificationType == NotificationType.PROMO
      }.map {
        CarouselItem.NotificationItem(
          it
        )
      })
    if(isCarousel) {
      dashboardNotificationsContainer.walletsState.update {
        // Example: a campaign plus 5 general or promo items keeps the campaign and the first 3
        // items.
        carouselItemsList.take(
          4
        )
      }
    } else {
      dashboardNotificationsContainer.transactionsState.update {
        // Keeps at most 3 general or promo items, and a shorter list is kept whole.
        carouselItemsList.take(
          3
        )
      }
    }
  }

  companion object {}
}

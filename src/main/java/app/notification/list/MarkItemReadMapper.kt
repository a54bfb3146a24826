package app.notification.list

import app.notification2.NotificationListItem

import com.bravenor.domain.model.notification.Notification

/**
 * Used to mark the listed notifications read inside the paged data without reloading it.
 */
class MarkItemReadMapper(
  private val viewModel: NotificationListViewModel,
  private val notifications: List<Notification>,
) : suspend (NotificationListItem) -> NotificationListItem {

  // The list is built afresh from the loaded pages, so each item, the read copy too, takes the
  // hidden state of the item shown in its place (a swiped-away notification and its emptied
  // header stay gone).
  override suspend operator fun invoke(
    item: NotificationListItem,
  ): NotificationListItem = when (item) {
    is NotificationListItem.NotificationItem -> {
      // Only items whose id is in the list are replaced by a read copy; all others, and headers,
      // pass through unchanged.
      notifications.firstOrNull { it.id == item.notification.id }
        ?.let { selectedNotification ->
          NotificationListItem.NotificationItem(selectedNotification.copy(isRead = true))
        }
        ?: item
    }

    is NotificationListItem.NotificationDateItem -> item
  }.also { mapped ->
    mapped.isHidden = viewModel.shownItems.any { shown ->
      shown != null && shown.isHidden && if (item is NotificationListItem.NotificationItem) shown.id == item.id else shown == item
    }
  }
}

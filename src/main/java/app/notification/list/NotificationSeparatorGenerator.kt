/*
 * Separator callback for the paged list: a date header goes above the first item, marked as top of
 * list, and between neighbours that start a new section, but never after the last item.
 */
package app.notification.list

import app.notification2.NotificationListItem

class NotificationSeparatorGenerator(
  private val viewModel: NotificationListViewModel,
) : suspend (
  NotificationListItem.NotificationItem?,
  NotificationListItem.NotificationItem?,
) -> NotificationListItem.NotificationDateItem? {

  override suspend operator fun invoke(
    before: NotificationListItem.NotificationItem?,
    after: NotificationListItem.NotificationItem?,
  ): NotificationListItem.NotificationDateItem? {
    // Example: with before at 10:00 and after at 09:00, both with the same pin state, a header
    // dated 09:00 is added; the reverse order adds none.
    return when {
      after == null -> null
      before == null -> {
        NotificationListItem.NotificationDateItem(
          notificationDate = after.notification.startDateTime,
          isTopOfList = true,
        )
      }

      // A new section starts when the date goes back or the pinned state changes.
      after.notification.startDateTime >= before.notification.startDateTime &&
        after.notification.isPinned == before.notification.isPinned -> null

      else -> {
        return NotificationListItem.NotificationDateItem(
          notificationDate = after.notification.startDateTime,
          isTopOfList = false,
        )
      }
    }
  }
}

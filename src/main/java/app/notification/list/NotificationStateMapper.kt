/*
 * Recomputes whether mark-all is enabled from the adapter snapshot each time loading finishes.
 */
package app.notification.list

import app.notification2.NotificationListItem

import androidx.paging.ItemSnapshotList

class NotificationStateMapper(
  private val items: ItemSnapshotList<NotificationListItem>,
  private val viewModel: NotificationListViewModel,
) : (NotificationListState) -> NotificationListState {

  override operator fun invoke(state: NotificationListState): NotificationListState {
    // Once the flag is true, this mapper keeps it true; otherwise it turns on when any
    // non-placeholder notification is unread.
    val isMarkAllReadEnabled =
      viewModel.stateFlow.value.isMarkAllReadEnabled ||
        items
          .toList()
          .filterNotNull()
          .any {
            it is NotificationListItem.NotificationItem &&
              !it.notification.isRead
          }
    return state.copy(isMarkAllReadEnabled = isMarkAllReadEnabled)
  }
}

/*
 * Holds the notification list state and hands each user event to a small handler or reducer object
 * that works on this view model. Handlers are launched in viewModelScope and call back into
 * setState and sendAction. The adapter's latest snapshot is kept in shownItems and used both for
 * mark-all and for keeping hidden rows hidden.
 */
package app.notification.list

import androidx.lifecycle.viewModelScope
import androidx.paging.ItemSnapshotList
import androidx.paging.map
import app.notification.MarkAllNotificationsReadUseCase
import app.notification.MarkNotificationDeletedUseCase
import app.notification.NotificationPagingSource
import app.notification2.NotificationListItem
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import com.bravenor.domain.model.notification.Notification
import com.bravenor.ui.general.dialogs.AlertSheetDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class NotificationListViewModel(
  internal val observeUserUseCase: UserSessionFactory,
  internal val getNotificationPagingSourceUseCase: NotificationPagingSource,
  internal val markAllNotificationsReadUseCase: MarkAllNotificationsReadUseCase,
  internal val markNotificationDeletedUseCase: MarkNotificationDeletedUseCase,
) : BaseViewModel<NotificationListState, NotificationAction>(NotificationListState()) {
  internal var loadJob: Job? = null
  /**
   * -1 means no row is selected; DeleteNotificationHandler then finds no item and does nothing.
   */
  internal var selectedPosition = -1

  /**
   * The items last shown by the adapter; the mark-all handler reads from it.
   */
  internal var shownItems = ItemSnapshotList<NotificationListItem>(0, 0, emptyList())

  fun onNotificationClick(notification: Notification) {
    sendAction(NotificationAction.NavigateToNotification(notification))
  }

  fun onMarkAllReadClick() {
    viewModelScope.launch { MarkAllReadHandler(shownItems, this@NotificationListViewModel)() }
  }

  fun markAllAsRead(unreadItems: List<Notification>) {
    // Rewrites the current paged items lazily: notifications whose ids match turn read, and every
    // other item passes through unchanged.
    setState { copy(items = items.map(MarkItemReadMapper(this@NotificationListViewModel, unreadItems))) }
  }

  fun updateItems(items: ItemSnapshotList<NotificationListItem>, isLoading: Boolean) {
    shownItems = items
    // While the adapter is loading, only the snapshot is stored; the mark-all flag is recomputed
    // once loading ends.
    if (!isLoading) {
      setState(NotificationStateMapper(items, this))
    }
  }

  /**
   * Only the primary button of the dismiss dialog deletes the swiped item, found in the adapter's
   * [items] at the swiped position.
   */
  fun onDismissDialogResult(result: AlertSheetDialog.ResultAction?, items: ItemSnapshotList<NotificationListItem>) {
    if (result?.isPrimary == true) {
      viewModelScope.launch { DeleteNotificationHandler(items, this@NotificationListViewModel)() }
    }
  }
}

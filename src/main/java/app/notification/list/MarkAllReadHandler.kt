/*
 * Marks every unread notification in the snapshot read in one request, with progress shown and
 * mark-all disabled while it runs. On success the loading ends and the view gets the notifications
 * that were marked; on failure mark-all is enabled again and the view is sent the error.
 */
package app.notification.list

import androidx.paging.ItemSnapshotList
import app.notification2.NotificationListItem
import com.bravenor.data.remote.entity.request.notification.MarkNotificationsReadRequest
import com.bravenor.domain.model.notification.Notification
import app.usecase2.UseCase

class MarkAllReadHandler(
  private val items: ItemSnapshotList<NotificationListItem>,
  private val viewModel: NotificationListViewModel,
) {

  @SuppressWarnings("ReturnCount")
  suspend operator fun invoke() {
    viewModel.setState(ShowLoadingReducer)
    // Placeholders and date headers are dropped; only unread notifications go into the request.
    val notifications = items
      .filterIsInstance<NotificationListItem.NotificationItem>()
      .map(NotificationListItem.NotificationItem::notification)
      .filter { it.isRead.not() }
      .toList()
    val requestEntity = MarkNotificationsReadRequest(notifications.map(Notification::id))
    when (val result = viewModel.markAllNotificationsReadUseCase(requestEntity)) {
      is UseCase.Result.Error -> {
        viewModel.setState(ShowErrorReducer)
        viewModel.sendAction(NotificationAction.NavigateToMarkAllReadError(result.exception))
      }

      is UseCase.Result.Success -> {
        // Mark-all stays disabled, because the loading reducer turned it off and this reducer only
        // clears progress.
        viewModel.setState(ClearEffectReducer)
        viewModel.sendAction(NotificationAction.MarkAllNotificationsRead(notifications))
      }
    }
  }

  private object ShowLoadingReducer : (NotificationListState) -> NotificationListState {

    override fun invoke(state: NotificationListState) = state.copy(
      isInProgress = true,
      isMarkAllReadEnabled = false,
    )
  }
}

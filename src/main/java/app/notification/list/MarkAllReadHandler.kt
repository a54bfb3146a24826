package app.notification.list

import androidx.paging.ItemSnapshotList
import com.bravenor.data.remote.entity.request.notification.MarkNotificationsReadRequest
import com.bravenor.domain.model.notification.Notification
import com.bravenor.domain.usecase.UseCase

class MarkAllReadHandler(
  private val items: ItemSnapshotList<NotificationListItem>,
  private val viewModel: NotificationListViewModel,
) {

  @SuppressWarnings("ReturnCount")
  suspend operator fun invoke() {
    // Disables mark-all while the request runs, so a second tap cannot send a duplicate request.
    viewModel.setState(StateReducer = ShowLoadingReducer)
    // Only the loaded unread notifications are sent; pages that are not loaded are left out.
    val notifications = items
      .filterIsInstance<NotificationListItem.NotificationItem>()
      .map(NotificationListItem.NotificationItem::notification)
      .filter { it.isRead.not() }
      .toList()
    val requestEntity = MarkNotificationsReadRequest(notifications.map(Notification::id))
    when (val result = viewModel.markAllNotificationsReadUseCase(requestEntity)) {
      is UseCase.Result.Error -> {
        viewModel.setState(StateReducer = ShowErrorReducer)
        // The error path turns the button back on so the user can retry.
        viewModel.sendAction(NavigateToMarkAllReadError(result.exception))
      }

      is UseCase.Result.Success -> {
        viewModel.setState(StateReducer = ClearEffectReducer)
        // The same list is passed on so exactly these items can be shown as read.
        viewModel.sendAction(MarkAllNotificationsRead(notifications))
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

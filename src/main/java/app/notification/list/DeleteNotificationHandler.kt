/*
 * Removes the selected notification from the view first, then marks it deleted through the use
 * case; on error the view is told to restore the row and show the error.
 */
package app.notification.list

import androidx.paging.ItemSnapshotList
import app.notification2.NotificationListItem
import app.usecase2.UseCase

class DeleteNotificationHandler(
  private val items: ItemSnapshotList<NotificationListItem>,
  private val viewModel: NotificationListViewModel,
) {

  suspend operator fun invoke() {
    // Index -1, an index out of range or a placeholder gives null, and nothing happens.
    val currentNotificationItem = items.getOrNull(viewModel.selectedPosition) ?: return

    viewModel.sendAction(NotificationAction.DeleteNotification(viewModel.selectedPosition))
    when (val result =
      viewModel.markNotificationDeletedUseCase(currentNotificationItem.id)) {
      is UseCase.Result.Error -> viewModel.sendAction(
        NotificationAction.ShowErrorAndRestoreNotification(viewModel.selectedPosition, result.exception),
      )

      is UseCase.Result.Success -> Unit
    }
  }
}

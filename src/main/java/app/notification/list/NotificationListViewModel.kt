package app.notification.list

import app.notification.NotificationPagingSource
import kotlinx.coroutines.Job

class NotificationListViewModel(
  internal val observeUserUseCase: UserSessionFactory,
  internal val getNotificationPagingSourceUseCase: NotificationPagingSource,
  internal val markAllNotificationsReadUseCase: MarkAllNotificationsReadUseCase,
  internal val markNotificationDeletedUseCase: MarkNotificationDeletedUseCase,
) : BaseViewModel<NotificationListState, NotificationAction>(NotificationListState()) {
  /**
   * Holds the current load coroutine.
   */
  internal var loadJob: Job? = null
  /**
   * -1 means no item is selected; the delete handler does nothing while it is -1.
   */
  internal var selectedPosition = -1
}

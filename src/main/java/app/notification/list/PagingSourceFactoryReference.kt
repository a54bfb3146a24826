package app.notification.list

import app.notification.NotificationPagingSource

class PagingSourceFactoryReference(
  private val viewModel: NotificationListViewModel,
) {

  /**
   * A new source over the view model's use case on every call: the Pager asks again on each
   * refresh, and a source it has used can't be used again.
   */
  fun get(): NotificationPagingSource {
    return NotificationPagingSource(viewModel.getNotificationPagingSourceUseCase.getNotificationsUseCase)
      .also { source -> source.loadedKey = last?.loadedKey; last = source }
  }

  private var last: NotificationPagingSource? = null
}

package app.notification.list

import app.notification.NotificationPagingSource

class PagingSourceFactoryReference(
  private val viewModel: NotificationListViewModel,
) {

  /**
   * Returns the same source instance on every call, so each Pager refresh asks the factory for
   * that one object.
   */
  fun get(): NotificationPagingSource {
    return viewModel.getNotificationPagingSourceUseCase
  }
}

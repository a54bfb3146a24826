/*
 * Loads the notification pages for the signed-in user and feeds each new paged list into the view
 * model state. The user session flow is collected with collectLatest, so a new user value cancels
 * the running pager collection and builds a fresh Pager for that user; a null user only cancels.
 * Each Pager starts at page 1 for the user's legal entity and the given types, and it creates a
 * new paging source on each refresh.
 */
package app.notification.list

import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.account.model.User
import app.notification.NotificationPagingSource
import com.bravenor.domain.model.notification.NotificationType
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

/**
 * Page size of the notifications list, the same as one page of the paging source.
 */
private const val NOTIFICATIONS_PAGE_SIZE_LIMIT = 10

class NotificationsCollector(
  private val viewModel: NotificationListViewModel,
  private val notificationTypes: List<NotificationType>?,
) {

  suspend fun collect() {
    viewModel.observeUserUseCase.create()
      .collectLatest(NotificationsCollector.UserPagingCollector(viewModel, notificationTypes)::emit)
  }

  class UserPagingCollector(
    private val viewModel: NotificationListViewModel,
    private val notificationTypes: List<NotificationType>?,
  ) : FlowCollector<User?> {

    override suspend fun emit(user: User?) {
      user?.let {
        // Ten items for the first load and for each later page.
        val pagerConfig = PagingConfig(
          pageSize = NOTIFICATIONS_PAGE_SIZE_LIMIT,
          initialLoadSize = NOTIFICATIONS_PAGE_SIZE_LIMIT,
        )
        val pager = Pager(
          config = pagerConfig,
          initialKey = NotificationsCollector.UserPagingCollector.createInitialKey(
            it,
            notificationTypes,
          ),
          pagingSourceFactory = PagingSourceFactoryReference(viewModel)::get,
        )
        // This collection does not finish on its own; it ends when collectLatest upstream cancels
        // it for the next user value.
        pager.flow
          .cachedIn(viewModel.viewModelScope)
          .collectLatest { PagingDataStateUpdater(viewModel, it).update() }
      }
    }

    private companion object {
      /**
       * Paging always starts at page 1 for the user's company and the given notification types;
       * the product is the default one of GetNotificationsUseCase.Params.
       */
      private fun createInitialKey(
        user: User,
        notificationTypes: List<NotificationType>?,
      ) = NotificationPagingSource.Params(
        nextPage = 1,
        bravenorCompanyId = user.legalEntity.id,
        bravenorProductId = 1,
        notificationTypes = notificationTypes,
      )
    }
  }
}

/*
 * Turns each PagingData of notifications from the pager into list items with date separators,
 * stores it in the state and ends the loading indicator.
 */
package app.notification.list

import androidx.paging.PagingData
import androidx.paging.TerminalSeparatorType
import androidx.paging.insertSeparators
import androidx.paging.map
import com.bravenor.domain.model.notification.Notification

class PagingDataStateUpdater(
  private val viewModel: NotificationListViewModel,
  private val pagingData: PagingData<Notification>,
) {

  fun update() {
    viewModel.setState(PagedItemsStateReducer(viewModel, pagingData))
  }

  class PagedItemsStateReducer(
    private val viewModel: NotificationListViewModel,
    private val pagingData: PagingData<Notification>,
  ) : (NotificationListState) -> NotificationListState {

    override operator fun invoke(
      state: NotificationListState,
    ): NotificationListState {
      // Both steps are lazy PagingData transforms applied as pages load; FULLY_COMPLETE holds back
      // a header or footer until that end of the list is fully loaded.
      val mappedPagingData = pagingData
        .map(NotificationItemMapper())
        .insertSeparators(
          TerminalSeparatorType.FULLY_COMPLETE,
          NotificationSeparatorGenerator(viewModel)::invoke,
        )
      return state.copy(
        isInProgress = false,
        items = mappedPagingData,
      )
    }
  }
}

/*
 * Reads the paged items of a list state as a function value.
 */
package app.notification.list

import androidx.paging.PagingData
import app.notification2.NotificationListItem

object ItemsGetter : (NotificationListState) -> PagingData<NotificationListItem> {
    override fun invoke(state: NotificationListState) = state.items
}

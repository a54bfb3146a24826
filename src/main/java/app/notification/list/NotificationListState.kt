/*
 * UI state of the list: it starts in progress, with no items and mark-all-read disabled.
 */
package app.notification.list

import androidx.paging.PagingData
import app.notification2.NotificationListItem

data class NotificationListState(
    val isInProgress: Boolean = true,
    val items: PagingData<NotificationListItem> = PagingData.empty(),
    val isMarkAllReadEnabled: Boolean = false,
)

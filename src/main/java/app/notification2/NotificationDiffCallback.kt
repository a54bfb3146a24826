/*
 * Paging diffs items by id to match them and by data-class equality to compare content. That
 * equality ignores the isHidden flag.
 */
package app.notification2

import androidx.recyclerview.widget.DiffUtil

object NotificationDiffCallback : DiffUtil.ItemCallback<NotificationListItem>() {
    override fun areItemsTheSame(
        old: NotificationListItem,
        new: NotificationListItem
    ): Boolean {
        return old.id == new.id
    }

    override fun areContentsTheSame(
        old: NotificationListItem,
        new: NotificationListItem
    ): Boolean {
        return old == new
    }
}

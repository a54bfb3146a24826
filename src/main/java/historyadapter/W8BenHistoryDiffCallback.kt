/*
 * Treats two rows as the same entry when date and status id match, and as unchanged only when ==
 * holds for the two items.
 */
package historyadapter

import androidx.recyclerview.widget.DiffUtil
import cyrerel.CyreRelItem

object W8BenHistoryDiffCallback : DiffUtil.ItemCallback<CyreRelItem>() {
    override fun areItemsTheSame(oldItem: CyreRelItem, newItem: CyreRelItem): Boolean =
        oldItem.date == newItem.date && oldItem.statusId == newItem.statusId

    override fun areContentsTheSame(oldItem: CyreRelItem, newItem: CyreRelItem): Boolean =
        oldItem == newItem
}

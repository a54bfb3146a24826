/*
 * Lets DiffUtil match phone list rows; contents count as unchanged only when the items are equal
 * with ==.
 */
package app.phone.list

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.ui.phone.PhoneListItem

object PhoneDiffCallback : DiffUtil.ItemCallback<PhoneListItem>() {
    override fun areContentsTheSame(oldItem: PhoneListItem, newItem: PhoneListItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: PhoneListItem, newItem: PhoneListItem) = if (oldItem is PhoneListItem.Title && newItem is PhoneListItem.Title) {
        oldItem.res == newItem.res
    } else if (oldItem is PhoneListItem.PhoneNumber && newItem is PhoneListItem.PhoneNumber) {
        oldItem.id == newItem.id
    } else {
        // Rows of different kinds never count as the same item.
        false
    }
}

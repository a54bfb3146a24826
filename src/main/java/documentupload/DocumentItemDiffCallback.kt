/*
 * Lets ListAdapter match rows by category plus type, and redraw a row whenever its equals check
 * reports changed content.
 */
package documentupload

import androidx.recyclerview.widget.DiffUtil
import documents.DocumentItem

object DocumentItemDiffCallback : DiffUtil.ItemCallback<DocumentItem>() {
    override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean {
        return oldItem.category == newItem.category && oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean {
        return oldItem == newItem
    }
}

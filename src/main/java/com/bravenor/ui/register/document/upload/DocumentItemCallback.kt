/*
 * Lets the list differ match upload rows: any two headers are the same row, failures match by
 * name, and matched rows redraw when they are not equal.
 */
package com.bravenor.ui.register.document.upload

import androidx.recyclerview.widget.DiffUtil

object DocumentItemCallback : DiffUtil.ItemCallback<Item>() {
    override fun areContentsTheSame(oldItem: Item, newItem: Item): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: Item, newItem: Item): Boolean {
        return when {
            oldItem is Item.Header && newItem is Item.Header -> true
            oldItem is Item.Failure && newItem is Item.Failure
                    && oldItem.name == newItem.name -> true
            else -> false
        }
    }
}

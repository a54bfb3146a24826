package com.bravenor.ui.register.document.upload

import androidx.recyclerview.widget.DiffUtil

object DocumentItemCallback : DiffUtil.ItemCallback<UploadItem2>() {
    /**
     * Uses data-class equality where available, so a changed field causes a rebind.
     */
    override fun areContentsTheSame(oldItem: UploadItem2, newItem: UploadItem2): Boolean {
        return oldItem == newItem
    }

    /**
     * There is only one header, so any two headers match. Failures match by name, so two failures
     * with the same name are treated as one item.
     */
    override fun areItemsTheSame(oldItem: UploadItem2, newItem: UploadItem2): Boolean {
        return when {
            oldItem is UploadItem2.HeaderItem && newItem is UploadItem2.HeaderItem -> true
            oldItem is UploadItem2.FailureItem && newItem is UploadItem2.FailureItem
                    && oldItem.name == newItem.name -> true
            else -> false
        }
    }
}

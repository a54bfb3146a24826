package com.bravenor.ui.payment.transfer.target.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.transfer.TransferTargetItem

// Rows are the same account when type and id match; any other change rebinds the row.
object TransferTargetItemCallback : DiffUtil.ItemCallback<TransferTargetItem>() {
    override fun areItemsTheSame(oldItem: TransferTargetItem, newItem: TransferTargetItem): Boolean =
        oldItem.isSameItem(newItem)

    override fun areContentsTheSame(oldItem: TransferTargetItem, newItem: TransferTargetItem): Boolean =
        oldItem == newItem
}

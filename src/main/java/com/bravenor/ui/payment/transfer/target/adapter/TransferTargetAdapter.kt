/*
 * Shows the transfer target rows in a RecyclerView. DiffUtil, using the callback passed to the
 * constructor, compares each newly submitted list with the old one. Each bind copies the item's
 * title, balance, checked state and enabled state onto the holder's views, and resets the click
 * listeners. The listeners forward to the two callback properties that the owner assigns.
 */
package com.bravenor.ui.payment.transfer.target.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.domain.model.transfer.TransferTargetItem
import transfer.TransferLabels

/**
 * Lists the accounts a transfer can go from or to; the checked row is the current choice.
 */
class TransferTargetAdapter(diffCallback: DiffUtil.ItemCallback<TransferTargetItem>) :
    ListAdapter<TransferTargetItem, TransferTargetAdapter.TransferTargetViewHolder>(diffCallback) {

    /**
     * While this is null, taps on rows do nothing; it is called only for enabled rows.
     */
    var onItemSelected: ((TransferTargetItem) -> Unit)? = null

    // Gets the row and the id of the view tapped in it.
    var onItemAction: ((TransferTargetItem, Int) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferTargetViewHolder =
        TransferTargetViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_transfer_target, parent, false))

    /**
     * The listeners set here capture the item of this bind. Rebinding a recycled holder replaces
     * them, so a tap reports the row shown now, not an earlier one.
     */
    override fun onBindViewHolder(holder: TransferTargetViewHolder, position: Int) {
        val item = getItem(position)
        val resources = holder.itemView.resources
        holder.titleText.text = TransferLabels.displayTitle(resources, item)
        holder.balanceText.text = TransferLabels.balanceText(resources, item)
        // The adapter sets the check only from the item here, so after a bind the checked row is
        // the one the submitted list marks.
        holder.checkView.isChecked = item.isChecked
        holder.titleText.isEnabled = item.isEnabled
        holder.balanceText.isEnabled = item.isEnabled
        // A restricted row can't be picked; it offers contact with support instead.
        holder.supportText.isVisible = item.isTransferRestricted
        // A disabled row keeps a click listener, but the listener drops the tap instead of
        // reporting it.
        holder.itemView.setOnClickListener { if (item.isEnabled) onItemSelected?.invoke(item) }
        holder.supportText.setOnClickListener { onItemAction?.invoke(item, it.id) }
    }

    /**
     * Looks up the four views once for each holder and reuses them on every bind. The item layout
     * must contain all four ids.
     */
    class TransferTargetViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val checkView: RadioButton = view.findViewById(R.id.targetCheck)
        val titleText: TextView = view.findViewById(R.id.targetTitleText)
        val balanceText: TextView = view.findViewById(R.id.targetBalanceText)
        val supportText: TextView = view.findViewById(R.id.contact_support)
    }
}

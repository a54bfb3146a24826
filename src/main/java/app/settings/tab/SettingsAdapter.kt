/*
 * A RecyclerView list of document items in which each row shows the item's titles. A click flows
 * from the holder, which reports its position, to the adapter, which resolves that position to an
 * item and passes the item's url to the constructor callback.
 */
package app.settings.tab

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ralnonor.DocumentItem
import app.ui.binding2.SettingsBinding

class SettingsAdapter(val onLinkClicked: (String) -> Unit) :
    ListAdapter<DocumentItem, SettingsAdapter.SettingsViewHolder>(SettingsAdapter.SettingsItemDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SettingsViewHolder {
        val binding =
            SettingsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // Clicks at NO_POSITION, such as when the holder is no longer bound to an adapter
        // position, are dropped. A null url is passed on as an empty string.
        return SettingsViewHolder(binding, onLinkClicked = {
            if (it != RecyclerView.NO_POSITION) onLinkClicked(getItem(it).url ?: "")
        })
    }

    override fun onBindViewHolder(holder: SettingsViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.secondRow.setTitle(item.titles)
    }

    object SettingsItemDiffCallback : DiffUtil.ItemCallback<DocumentItem>() {
        /**
         * Items with equal documentIds count as the same item, so if their other fields change the
         * row is rebound in place instead of being removed and inserted.
         */
        override fun areItemsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean =
            oldItem.documentIds == newItem.documentIds

        override fun areContentsTheSame(oldItem: DocumentItem, newItem: DocumentItem): Boolean =
            oldItem == newItem
    }

    inner class SettingsViewHolder(
        val binding: SettingsBinding,
        onLinkClicked: (Int) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // The position is read when the click happens, not when the holder is created, so a
            // recycled holder reports the row it currently shows.
            binding.secondRow.setOnClickListener { onLinkClicked(bindingAdapterPosition) }
        }
    }
}

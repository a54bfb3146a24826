/*
 * Shows nationality rows in a RecyclerView, each a name label beside an icon. Submitted lists are
 * diffed with the nested callback: rows match by id and redraw only when the whole item differs.
 * Each holder sets its icon click listener once, at creation, to a PromoClickListener holding that
 * holder and an AdapterItemClickHandler wrapping this adapter.
 */
package app.register.lead

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageRowBinding
import app.ui.listeners.PromoClickListener

class NationalityAdapter(
    val onNationalityItemDeleted: NationalityDeleteHandler,
) : ListAdapter<NationalityItem, NationalityAdapter.NationalityViewHolder>(NationalityDiffCallback) {

    object NationalityDiffCallback : DiffUtil.ItemCallback<NationalityItem>() {

        override fun areItemsTheSame(oldItem: NationalityItem, newItem: NationalityItem): Boolean {
            // Same id means same row, so a changed name shows as an update rather than a remove
            // plus insert.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: NationalityItem, newItem: NationalityItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class NationalityViewHolder(
        val binding: ImageRowBinding,
        onDeleteClicked: AdapterItemClickHandler
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.iconImage.setOnClickListener(
                PromoClickListener(
                    holder = this@NationalityViewHolder,
                    adapter = onDeleteClicked
                )
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationalityViewHolder {
        // Not attached here, because RecyclerView attaches the view itself.
        val binding = ImageRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NationalityViewHolder(
            binding = binding,
            onDeleteClicked = AdapterItemClickHandler(this)
        )
    }

    override fun onBindViewHolder(holder: NationalityViewHolder, position: Int) {
        getItem(position).let {
            // Only the label is bound per position, and the click listener set at creation is
            // reused for each bound item.
            holder.binding.labelText.text = it.name
        }
    }
}

/*
 * Shows the deposit payment detail rows in a RecyclerView. Each row has a title, a value and a
 * copy icon that passes the row's value to the callback given at construction. ListAdapter diffs
 * each submitted list with DetailDiffCallback, which matches rows by name and redraws a matched
 * row when it is no longer equal to the old one.
 */
package app.pellatra

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ImageLabelBinding

class PaymentDetailsAdapter(
    onCopyClicked: (String?) -> Unit
) : ListAdapter<PellaTraState.Item, PaymentDetailsAdapter.DetailViewHolder>(
    DetailDiffCallback()
) {

    val onCopyClicked: (String?) -> Unit = onCopyClicked

    override fun onBindViewHolder(holder: DetailViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DetailViewHolder {
        val binding = ImageLabelBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DetailViewHolder(binding)
    }

    /**
     * Declared inner so that bind can reach the adapter's onCopyClicked.
     */
    inner class DetailViewHolder(
        val binding: ImageLabelBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context
        /**
         * The icon's id from the inflated layout is saved once, so a recycled holder can restore
         * it after it has shown the IBAN row.
         */
        private val copyViewDefaultId = binding.icon.id

        fun bind(item: PellaTraState.Item) {
            val name = item.name
            // A literal name takes priority over nameResource; when both are null, the title is
            // left as it was.
            if (name == null) {
                val nameResId = item.nameResource
                if (nameResId != null) {
                    binding.title.text = context.getString(nameResId)
                }
            } else {
                binding.title.text = name
            }
            binding.subtitle.text = item.value
            val copyView = binding.icon
            // The listener is replaced on every bind, so a recycled holder copies the value of the
            // row it currently shows, and that value may be null.
            copyView.setOnClickListener { onCopyClicked(item.value) }
            // The IBAN row's copy button gets its own view id
            if (item.name == "IBAN") {
                copyView.id = 2131296772
            } else {
                // Without this reset, a holder reused after the IBAN row would keep that row's id.
                copyView.id = copyViewDefaultId
            }
        }
    }

    class DetailDiffCallback : DiffUtil.ItemCallback<PellaTraState.Item>() {
        override fun areItemsTheSame(
            oldItem: PellaTraState.Item,
            newItem: PellaTraState.Item
        ): Boolean {
            // Rows are identified by name alone, so two rows whose names are both null count as
            // the same row.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: PellaTraState.Item,
            newItem: PellaTraState.Item
        ): Boolean {
            // Compares the whole item with equals.
            return oldItem == newItem
        }
    }
}

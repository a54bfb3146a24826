/*
 * Shows a list of sections in a RecyclerView, each row being an inflated info row whose title text
 * is the section's name. ListAdapter diffs each submitted list using the given callback. Every
 * bound row forwards its click to onSectionClick together with that row's section.
 */
package pritelin

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.InfoRowBinding
import com.bravenor.domain.model.pritelin.PriteLinSection

internal class PriteLinAdapter(diffCallback: DiffUtil.ItemCallback<PriteLinSection>) :
    ListAdapter<PriteLinSection, PriteLinAdapter.PriteLinViewHolder>(diffCallback) {
    /**
     * Must be set before any row is clicked, because the click lambda reads it at click time and
     * an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var onSectionClick: (PriteLinSection) -> Unit

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): PriteLinViewHolder {
        val binding = InfoRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PriteLinViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: PriteLinViewHolder,
        position: Int,
    ) {
        val priteLinSection = getItem(position)
        holder.binding.titleText.setText(priteLinSection.name)
        holder.itemView.setOnClickListener { onSectionClick(priteLinSection) }
    }

    inner class PriteLinViewHolder(val binding: InfoRowBinding) :
        RecyclerView.ViewHolder(binding.root)
}

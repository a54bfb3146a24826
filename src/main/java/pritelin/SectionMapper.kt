/*
 * Lets DiffUtil match sections across list updates by id, then redraw a matched section only when
 * it no longer equals its old value.
 */
package pritelin

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.pritelin.PriteLinSection

/**
 * Sections are the same item when their ids match.
 */
internal object SectionMapper : DiffUtil.ItemCallback<PriteLinSection>() {
    override fun areItemsTheSame(oldItem: PriteLinSection, newItem: PriteLinSection): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PriteLinSection, newItem: PriteLinSection): Boolean =
        oldItem == newItem
}

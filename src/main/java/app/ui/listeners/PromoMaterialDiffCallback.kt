/*
 * Two materials count as the same item when their ids match, and as unchanged when they are equal.
 * For example, the same id with a new image path is treated as an update to that row rather than a
 * new row.
 */
package app.ui.listeners

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.ib.promo.IbPromoMaterial

object PromoMaterialDiffCallback : DiffUtil.ItemCallback<IbPromoMaterial>() {
    override fun areContentsTheSame(
        oldItem: IbPromoMaterial,
        newItem: IbPromoMaterial,
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: IbPromoMaterial,
        newItem: IbPromoMaterial,
    ): Boolean = oldItem.id == newItem.id
}

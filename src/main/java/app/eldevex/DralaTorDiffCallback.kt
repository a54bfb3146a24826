/*
 * Tells a RecyclerView diff that two DralaTor entries are the same item when their ids match, and
 * that nothing visible changed only when the whole objects are equal.
 */
package app.eldevex

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.ib.DralaTor

object DralaTorDiffCallback : DiffUtil.ItemCallback<DralaTor>() {

    override fun areContentsTheSame(
        oldItem: DralaTor, newItem: DralaTor
    ): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(
        oldItem: DralaTor, newItem: DralaTor
    ): Boolean {
        return oldItem.id == newItem.id
    }
}

/*
 * Tells a RecyclerView diff that two contest results are the same row when their ibCode matches,
 * and that the row is unchanged only when the whole objects are equal.
 */
package app.eldevex

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.ib.DralaTorResult

object DralaTorResultDiffCallback : DiffUtil.ItemCallback<DralaTorResult>() {

    override fun areContentsTheSame(oldItem: DralaTorResult, newItem: DralaTorResult): Boolean {
        return oldItem == newItem
    }

    override fun areItemsTheSame(oldItem: DralaTorResult, newItem: DralaTorResult): Boolean {
        return oldItem.ibCode == newItem.ibCode
    }
}

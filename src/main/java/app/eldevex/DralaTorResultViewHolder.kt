/*
 * Holds a result row's binding and its parity view type, and caches the root view's Context for
 * resource lookups during binding.
 */
package app.eldevex

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import itembinding.ItemIbContestResultBinding

class DralaTorResultViewHolder(
    val binding: ItemIbContestResultBinding,
    val viewType: Int
) : RecyclerView.ViewHolder(binding.root) {

    val context: Context = binding.root.context
}

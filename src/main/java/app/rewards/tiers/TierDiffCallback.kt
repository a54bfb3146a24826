/*
 * Lets DiffUtil match loyalty tier items by id and treat their contents as unchanged only when the
 * items are equal.
 */
package app.rewards.tiers

import androidx.recyclerview.widget.DiffUtil
import app.ib.loyalty.SolvoViaTierItem

class TierDiffCallback : DiffUtil.ItemCallback<SolvoViaTierItem>() {

    override fun areContentsTheSame(oldItem: SolvoViaTierItem, newItem: SolvoViaTierItem) = oldItem == newItem

    override fun areItemsTheSame(oldItem: SolvoViaTierItem, newItem: SolvoViaTierItem) = oldItem.id == newItem.id
}

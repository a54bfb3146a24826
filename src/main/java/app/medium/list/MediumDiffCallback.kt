/*
 * Tells the list differ when two rule items are the same row (equal id) and when that row is
 * unchanged (equal items).
 */
package app.medium.list

import androidx.recyclerview.widget.DiffUtil
import validationrules.ValidationRulesItem

class MediumDiffCallback : DiffUtil.ItemCallback<ValidationRulesItem>() {

    override fun areItemsTheSame(oldItem: ValidationRulesItem, newItem: ValidationRulesItem) = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ValidationRulesItem, newItem: ValidationRulesItem) =
        oldItem == newItem
}

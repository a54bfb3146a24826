/*
 * Tells DiffUtil that two country rows are the same row when their ids match, and that a row is
 * unchanged when the items are equal.
 */
package app.ui.countries

import androidx.recyclerview.widget.DiffUtil
import ui.country.CountryItem

class CountryDiffCallback : DiffUtil.ItemCallback<CountryItem>() {

    override fun areItemsTheSame(
        oldItem: CountryItem,
        newItem: CountryItem
    ): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: CountryItem,
        newItem: CountryItem
    ): Boolean = oldItem == newItem
}

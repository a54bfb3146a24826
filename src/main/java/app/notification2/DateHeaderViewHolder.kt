/*
 * Holds the row binding that the adapter fills for date headers.
 */
package app.notification2

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ItemRowBinding

class DateHeaderViewHolder(
    val binding: ItemRowBinding,
) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds the views of a title row in the phone list.
 */
package app.phone.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.DualTextBinding

class TitleViewHolder(
    val binding: DualTextBinding,
) : RecyclerView.ViewHolder(binding.root)

/*
 * Holds a phone row's views and the callback its click listener calls with the bound number.
 */
package app.phone.list

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.PhoneItemBinding
import com.bravenor.ui.phone.PhoneListItem

class PhoneViewHolder(
    val binding: PhoneItemBinding,
    val onClickListener: (PhoneListItem.PhoneNumber) -> Unit,
) : RecyclerView.ViewHolder(binding.root)

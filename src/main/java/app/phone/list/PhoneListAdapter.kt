/*
 * Shows a list of title rows and phone number rows, with one layout per item kind. getItemViewType
 * returns an enum ordinal, which onCreateViewHolder maps back through values() to pick a holder,
 * and onBindViewHolder then fills that holder. A click on a phone row goes from the row to the
 * holder's callback and on to onItemClick.
 */
package app.phone.list

import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.LayoutInflater
import android.view.ViewGroup
import app.ui.binding2.DualTextBinding
import app.ui.binding2.PhoneItemBinding
import com.bravenor.R
import com.bravenor.ui.phone.PhoneListItem

class PhoneListAdapter(
    diffCallback: DiffUtil.ItemCallback<PhoneListItem>,
) : ListAdapter<PhoneListItem, RecyclerView.ViewHolder>(
    diffCallback,
) {

    var onItemClick: ((PhoneListItem.PhoneNumber) -> Unit)? = null

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is PhoneListItem.PhoneNumber -> PhoneListViewType.PHONE.ordinal
        is PhoneListItem.Title -> PhoneListViewType.TITLE.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val itemData = getItem(position)
        // Binds only when the holder kind and the item kind agree; a mismatch leaves the row
        // unbound.
        if (holder is TitleViewHolder && itemData is PhoneListItem.Title) {
            holder.binding.valueText.setText(itemData.res)
        } else if (holder is PhoneViewHolder && itemData is PhoneListItem.PhoneNumber) {
            with(holder.binding) {
                // Set on every bind because holders are reused, so a click reports the item shown
                // now.
                root.setOnClickListener { holder.onClickListener(itemData) }
                indexText.text = root.resources.getString(R.string.phone_list_phone_number, itemData.index)
                numberText.text = itemData.number
                verifiedView.isVisible = itemData.isVerified
                // The verify prompt shows only for unverified numbers that should be verified,
                // e.g. isVerified false and shouldVerify true.
                verifyView.isVisible = !itemData.isVerified && itemData.shouldVerify
                twoFactorEnabledView.isVisible = itemData.isUsedIn2FA
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (PhoneListViewType.values()[viewType]) {
            PhoneListViewType.TITLE -> TitleViewHolder(
                binding = DualTextBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            )
            PhoneListViewType.PHONE -> PhoneViewHolder(
                binding = PhoneItemBinding.inflate(LayoutInflater.from(parent.context), parent, false),
                onClickListener = { phoneNumber -> onItemClick?.invoke(phoneNumber) },
            )
        }
}

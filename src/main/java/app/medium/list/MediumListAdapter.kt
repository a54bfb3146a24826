/*
 * Shows validation rule items as rows, each with a status icon and its text. Row views are
 * inflated as HeaderBinding, and list updates are diffed with MediumDiffCallback so that only
 * changed rows are rebound.
 */
package app.medium.list

import com.bravenor.R

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.HeaderBinding
import validationrules.ValidationRulesItem

class MediumListAdapter : ListAdapter<ValidationRulesItem, MediumListAdapter.MediumViewHolder>(MediumDiffCallback()) {

    override fun onBindViewHolder(holder: MediumViewHolder, position: Int) {
        val item = getItem(position)
        // A matched item gets the checked radio icon and any other item gets the small error icon.
        // The image is set on every bind, so a recycled row never keeps the previous item's icon.
        val iconToUse = if (item.isMatched) {
            R.drawable.ic_checked_radio_button
        } else {
            R.drawable.ic_icon_error_small
        }
        with(holder.binding) {
            imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    holder.itemView.context,
                    iconToUse
                )
            )
            // setText receives text as given, so the row shows whatever that value resolves
            // to.
            labelText.setText(item.text)
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MediumViewHolder {
        return MediumViewHolder(
            HeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    /**
     * Keeps the inflated binding so onBindViewHolder can reach imageView and labelText directly.
     */
    inner class MediumViewHolder(val binding: HeaderBinding) : RecyclerView.ViewHolder(binding.root)
}

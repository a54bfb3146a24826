/*
 * Shows countries in a RecyclerView, each row a flag emoji beside a label. The DiffUtil callback
 * passed in decides which rows change when a new list is submitted. A tap hands the row's item to
 * onCountrySelected. The listener is read at tap time, so it can be set or replaced after rows are
 * bound.
 */
package app.ui.countries

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import app.ui.binding2.LinearText2Binding
import ui.country.CountryItem
import ui.util.AppFormatters

class CountryListAdapter(
    diffCallback: DiffUtil.ItemCallback<CountryItem>
) : ListAdapter<CountryItem, CountryListAdapter.CountryViewHolder>(diffCallback) {

    /**
     * While null, taps do nothing.
     */
    var onCountrySelected: ((CountryItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val binding = LinearText2Binding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = getItem(position)
        with(holder.binding) {
            firstText.text = AppFormatters.countryFlagEmoji(item.alpha2Code)
            secondText.text = item.label
        }
        // Captures this position's item, so a tap reports the country bound most recently to this
        // holder.
        val listener: View.OnClickListener = View.OnClickListener { onCountrySelected?.invoke(item) }

        // The id is set on every bind, NO_ID included, because holders are reused: a recycled row
        // would otherwise keep a fixed id left over from an earlier country.
        holder.itemView.apply {
            setOnClickListener(listener)

            // Only these five country ids are given fixed view ids. All other rows have their
            // view id cleared.
            when(item.id) {
                "GBR" -> id = R.id.profile_country_GBR
                "ARG" -> id = R.id.profile_country_ARG
                "LFT" -> id = R.id.profile_country_LFT
                "DEU" -> id = R.id.profile_country_DEU
                "CYP" -> id = R.id.profile_country_CYP
                else -> id = View.NO_ID
            }
        }
    }

    inner class CountryViewHolder(
        val binding: LinearText2Binding
    ) : RecyclerView.ViewHolder(binding.root)
}

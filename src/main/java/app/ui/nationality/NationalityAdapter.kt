package app.ui.nationality

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.FrameLayoutBinding
import com.bravenor.R
import com.bravenor.domain.model.Nationality

/**
 * Adapter class for the RecyclerView displaying a list of nationalities.
 */
class NationalityAdapter(diffCallback: DiffUtil.ItemCallback<Nationality>) :
    ListAdapter<Nationality, NationalityAdapter.NationalityViewHolder>(diffCallback) {

    /**
     * Callback function to be invoked when a nationality is selected.
     */
    var onNationalitySelected: ((Nationality) -> Unit)? = null

    /**
     * Binds the nationality at [position] to the views in the ViewHolder.
     */
    override fun onBindViewHolder(holder: NationalityViewHolder, position: Int) {
        // getItem reads the list most recently submitted to the ListAdapter.
        val nationality = getItem(position)

        with(holder.binding) {
            labelView.text = nationality.name

            // The listener is read at click time, so setting onNationalitySelected after binding
            // still takes effect.
            root.setOnClickListener {
                onNationalitySelected?.invoke(nationality)
            }

            // Only these five IDs get a fixed view ID; other rows get the label's original ID
            // back.
            if (nationality.id in listOf("AND", "DEU", "GBR", "CHN", "LFT")) {
                // Holders are recycled, so the ID is set again on every bind.
                labelView.id = when (nationality.id) {
                    "AND" -> R.id.Nationality_AND
                    "DEU" -> R.id.Nationality_DEU
                    "GBR" -> R.id.Nationality_GBR
                    "CHN" -> R.id.Nationality_CHN
                    "LFT" -> R.id.Nationality_LFT
                    else -> labelView.id
                }
            } else {
                labelView.id = holder.defaultLabelId
            }
        }
    }

    /**
     * Inner class representing the ViewHolder for each item in the RecyclerView.
     */
    inner class NationalityViewHolder(val binding: FrameLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val defaultLabelId = binding.labelView.id
    }

    /**
     * Called when RecyclerView needs a new ViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NationalityViewHolder {
        /**
         * attachToRoot is false because RecyclerView attaches the item view itself.
         */
        val binding = FrameLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return NationalityViewHolder(binding)
    }
}

package app.ui.nationality

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.Nationality

/**
 * A [DiffUtil.ItemCallback] for comparing instances of [Nationality].
 */
object NationalityDiffCallback : DiffUtil.ItemCallback<Nationality>() {

    /**
     * Checks if two items are the same by considering their IDs.
     */
    override fun areItemsTheSame(oldItem: Nationality, newItem: Nationality): Boolean =
        oldItem.id == newItem.id

    /**
     * Checks if the content of two items is the same by comparing them for equality.
     */
    override fun areContentsTheSame(oldItem: Nationality, newItem: Nationality): Boolean =
        oldItem == newItem
}

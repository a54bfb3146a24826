/*
 * Items with the same id count as the same row, and that row is rebound only when oldItem ==
 * newItem is false.
 */
package classification.adapter

import androidx.recyclerview.widget.DiffUtil
import com.bravenor.domain.model.register.brisaren.TestQuestion

object TestQuestionDiffCallback : DiffUtil.ItemCallback<TestQuestion>() {

    override fun areItemsTheSame(oldItem: TestQuestion, newItem: TestQuestion): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: TestQuestion, newItem: TestQuestion): Boolean {
        return oldItem == newItem
    }
}

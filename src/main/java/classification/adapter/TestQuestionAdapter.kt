/*
 * Lists test questions in AnswerViewHolder rows and uses TestQuestionDiffCallback to compute
 * updates. The answer callback and readOnly flag are passed unchanged to every holder it creates.
 */
package classification.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.bravenor.domain.model.register.brisaren.TestQuestion
import app.ui.binding2.TextInputRowBinding

class TestQuestionAdapter(
    private val onAnswerEntered: (questionIndex: Int, answer: String) -> Unit,
    private val readOnly: Boolean,
) : ListAdapter<TestQuestion, AnswerViewHolder>(TestQuestionDiffCallback) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself.
        val binding = TextInputRowBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AnswerViewHolder(binding, onAnswerEntered, readOnly)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(getItem(position))
    }
}

/*
 * Shows one test question as a label over a text input and reports each edit through
 * onAnswerEntered with the holder's bindingAdapterPosition. The text watcher is attached once in
 * init, so bind only refreshes content. In read-only mode the stored answer appears as the hint
 * and the field is disabled.
 */
package classification.adapter

import androidx.core.widget.addTextChangedListener
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.domain.model.register.brisaren.TestQuestion
import app.ui.binding2.TextInputRowBinding

class AnswerViewHolder(
    private val binding: TextInputRowBinding,
    onAnswerEntered: (questionIndex: Int, answer: String) -> Unit,
    private val readOnly: Boolean,
) : RecyclerView.ViewHolder(binding.root) {

    private val resources = binding.root.resources

    private var isBinding = false

    init {
        binding.input.addTextChangedListener(
            afterTextChanged = {
                if (!isBinding) onAnswerEntered(bindingAdapterPosition, it.toString())
            },
        )
    }

    fun bind(item: TestQuestion) = with(binding) {
        if (readOnly) {
            label.text = item.name
            inputLayout.hint = item.freeAnswer
            input.isEnabled = false
        } else {
            inputLayout.hint = resources.getString(R.string.test_input_hint)
            label.text = item.name
            // The flag is true only during setText, so the watcher skips this programmatic change
            // rather than reporting the stored answer as new input.
            isBinding = true
            input.setText(item.freeAnswer)
            isBinding = false
            // Hides the placeholder hint while the field is being edited
            input.setOnFocusChangeListener { _, hasFocus ->
                inputLayout.hint = if (hasFocus) null else resources.getString(R.string.test_input_hint)
            }
        }
    }
}

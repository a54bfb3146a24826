package classification.adapter

import android.view.View
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RadioListBinding
import ui.settings.classification.ClassificationState

internal class RadioAnswerViewHolder(
    val binding: RadioListBinding,
    onInfoClicked: (index: Int) -> Unit,
    val onAnswerEntered: (position: Int, answerPosition: Int, answerText: String) -> Unit,
    val onRadioAnswerClicked: (index: Int, answer: String) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    companion object {}

    var answerState: ClassificationState.RadioList? = null

    /** Nested list of the text questions; replaced by the adapter on every bind. */
    lateinit var adapter: TestQuestionAdapter

    init {
        binding.imageView.setOnClickListener {
            // The info callback receives the holder's position, resolved to its item by the adapter.
            onInfoClicked(bindingAdapterPosition)
        }
        binding.root.context
        binding.firstRadio.setOnClickListener {
            if (it is RadioButton) {
                selectRadio(it)
            }
        }
        binding.secondRadio.setOnClickListener {
            if (it is RadioButton) {
                selectRadio(it)
            }
        }
    }

    /**
     * The two radios are kept mutually exclusive by hand: toggling one sets the other to its
     * opposite, so clicking a selected radio flips selection to its sibling.
     */
    fun selectRadio(selectedRadio: RadioButton) {
        selectedRadio.isSelected = !selectedRadio.isSelected
        if (selectedRadio.id == binding.secondRadio.id) {
            binding.firstRadio.isSelected = !selectedRadio.isSelected
        } else {
            binding.secondRadio.isSelected = !selectedRadio.isSelected
        }
        // The text input is shown while the second radio is checked
        binding.recyclerView.visibility = if (binding.secondRadio.isChecked) {
            View.VISIBLE
        } else {
            View.GONE
        }
        // Reports the clicked radio's text even when the click just deselected it.
        onRadioAnswerClicked(bindingAdapterPosition, selectedRadio.text.toString())
    }

}

/*
 * Holds one question row with two radio answers and a document area, and turns clicks into
 * callbacks keyed by the holder's adapter position. The add and remove callbacks are public
 * properties so that OptionClickListener and ItemClickListener can call them through the holder.
 */
package classification.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.QuestionBinding
import com.bumptech.glide.Glide
import com.bravenor.domain.model.document.DocumentPhoto

internal class DocumentsViewHolder(
    val binding: QuestionBinding,
    onInfoClicked: (index: Int) -> Unit,
    val onRadioAnswerClicked: (index: Int, answer: String) -> Unit,
    val onAddDocumentClicked: (index: Int, type: DocumentPhoto.Type) -> Unit,
    val onRemoveDocumentClicked: (index: Int, document: DocumentPhoto) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    val requestManager = Glide.with(binding.root)
    /**
     * Five photo rows, matched by index with the five texts in labels.
     */
    val photoSlots = listOf(
        binding.firstRow,
        binding.secondRow,
        binding.thirdRow,
        binding.fourthRow,
        binding.fifthRow
    )
    val labels = listOf(
        binding.firstText,
        binding.secondText,
        binding.thirdText,
        binding.fourthText,
        binding.fifthText
    )

    init {
        binding.infoIcon.setOnClickListener {
            onInfoClicked(bindingAdapterPosition)
        }
        binding.firstRadio.setOnClickListener {
            onRadioAnswerClicked(bindingAdapterPosition, binding.firstRadio.text.toString())
            // Both radio listeners hide the document area when the first radio is checked and show
            // it otherwise.
            binding.documentLayout.isVisible = !binding.firstRadio.isChecked
        }
        binding.secondRadio.setOnClickListener {
            onRadioAnswerClicked(bindingAdapterPosition, binding.secondRadio.text.toString())
            binding.documentLayout.isVisible = !binding.firstRadio.isChecked
        }
    }

}

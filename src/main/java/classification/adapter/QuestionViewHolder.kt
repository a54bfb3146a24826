/*
 * Holds the views of a question detail row: five question rows with titles, three notes and two
 * groups of three radio options, kept in lists for index-based access. The three callbacks are
 * public properties and are not invoked here. Clicking an option checks it and unchecks the rest
 * of its own group only. The clicked option is recorded in selectedRadioButton, so that field
 * holds the last option clicked in either group.
 */
package classification.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bravenor.domain.model.document.DocumentPhoto
import app.ui.binding2.QuestionDetailBinding

class QuestionViewHolder(
    internal val binding: QuestionDetailBinding,
    val onRadioAnswerClicked: (Int, String, Int) -> Unit,
    val onAddDocumentClicked: (Int, DocumentPhoto.Type) -> Unit,
    val onRemoveDocumentClicked: (Int, DocumentPhoto) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    internal var selectedRadioButton: AppCompatRadioButton? = null

    val requestManager = Glide.with(binding.root)
    val context = binding.root.context

    val questionRows = listOf(
        binding.questionRow1, binding.questionRow2, binding.questionRow3,
        binding.questionRow4, binding.questionRow5,
    )
    val titleViews = listOf(
        binding.titleText1, binding.titleText2, binding.titleText3,
        binding.titleText4, binding.titleText5,
    )
    val noteViews = listOf(
        binding.noteText1, binding.noteText2, binding.noteText3,
    )

    val firstRadioButtons = listOf(
        binding.firstGroupOption1, binding.firstGroupOption2, binding.firstGroupOption3,
    )
    val secondRadioButtons = listOf(
        binding.secondGroupOption1, binding.secondGroupOption2, binding.secondGroupOption3,
    )

    init {
        // map is used only for its side effect. Each option gets its group's handler once per
        // holder, so rebinding does not add listeners.
        firstRadioButtons.map { option -> option.setOnClickListener(::onFirstGroupOptionClicked) }
        secondRadioButtons.map { option -> option.setOnClickListener(::onSecondGroupOptionClicked) }
    }

    // Keeps a single option checked within the first group
    private fun onFirstGroupOptionClicked(view: View) {
        firstRadioButtons.forEach { option -> option.isChecked = option == view }
        // The cast holds because only options from firstRadioButtons are wired to this handler.
        selectedRadioButton = view as AppCompatRadioButton
    }

    // Keeps a single option checked within the second group
    private fun onSecondGroupOptionClicked(view: View) {
        secondRadioButtons.forEach { option -> option.isChecked = option == view }
        selectedRadioButton = view as AppCompatRadioButton
    }
}

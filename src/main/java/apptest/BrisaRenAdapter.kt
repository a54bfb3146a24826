/*
 * Renders a RecyclerView list of header, description and question items, and picks the view holder
 * from each item's class. Question rows are rebuilt from the question model on every bind: the
 * label, the widget ids, one of three input styles (dropdown, two radio buttons or free text), and
 * an optional section that either hides the row or shows up to five attached documents. User
 * actions leave through the constructor callbacks, which receive the row's adapter position.
 * Removing and resetting documents go through helper objects that change the question's
 * documentsList in currentList directly. Binding can also change the model: a hidden row resets
 * its selected answer, and an upload section that does not match the selection empties the
 * documents list.
 */
package apptest

import android.view.LayoutInflater
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.ConstraintTextBinding
import app.ui.binding2.ConstraintTextPairBinding
import app.ui.binding2.RadioFormBinding
import com.bravenor.R
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionHideChange
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionUpload
import com.bravenor.ui.register.brisaren.BrisaRenState
import ui.util.ViewIdFactory
import ui.util.formatResourceWithText
import ui.util.isNotNullOrEmpty

/**
 * Each callback gets the adapter position of a question row; onAddDocumentClicked also gets the
 * list currently shown so the caller can look the question up.
 */
class BrisaRenAdapter(
  val onInfoClicked: (BrisaRenState.BrisaRenItem.BrisaRenQuestionItem) -> Unit,
  val onSelectAnswerClicked: (Int) -> Unit,
  val onRadioAnswerClicked: (Int, String) -> Unit,
  val onAddDocumentClicked: (List<BrisaRenState.BrisaRenItem>, Int) -> Unit,
  val onOptionalAnswerEntered: (Int, String) -> Unit
) : ListAdapter<BrisaRenState.BrisaRenItem, RecyclerView.ViewHolder>(DiffCallback) {
  /**
   * Each item subclass maps to exactly one section type, so the item's class alone decides the
   * viewType and the holder kind.
   */
  override fun getItemViewType(position: Int): Int {
    return when (getItem(position)) {
      is BrisaRenState.BrisaRenItem.BrisaRenHeaderItem    -> BrisaRenSectionType.Header
      is BrisaRenState.BrisaRenItem.BrisaRenDescriptionItem        -> BrisaRenSectionType.Description
      is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem -> BrisaRenSectionType.Question
    }.viewType
  }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ): RecyclerView.ViewHolder {
    // A viewType that matches no section type falls back to Question instead of throwing.
    return when (BrisaRenSectionType.values().firstOrNull { it.viewType == viewType }
      ?: BrisaRenSectionType.Question) {
      BrisaRenSectionType.Header -> {
        val binding = ConstraintTextPairBinding.inflate(LayoutInflater.from(parent.context), parent)
        SecondBindingViewHolder(binding)
      }

      BrisaRenSectionType.Description -> {
        BindingViewHolder(ConstraintTextBinding.inflate(LayoutInflater.from(parent.context), parent, false))
      }

      BrisaRenSectionType.Question -> {
        val binding = RadioFormBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // These lambdas call getItem when the click happens, so they read the list as it is then,
        // not as it was when the holder was created; onInfoClicked assumes the row is a question
        // item.
        BrisaRenQuestionViewHolder(
          binding,

          onInfoClicked = { position: Int -> onInfoClicked((getItem(position) as BrisaRenState.BrisaRenItem.BrisaRenQuestionItem)) },
          onSelectAnswerClicked = { position: Int -> onSelectAnswerClicked(position) },
          onAnswerEntered = { position: Int, text: String -> onOptionalAnswerEntered(position, text) },

          onAddDocumentClicked = { position: Int -> onAddDocumentClicked(currentList, position) },
          onRemoveDocumentClicked = DocumentRemoveReference(this),
          onResetDocumentList = ResetDocumentListReference(this),

          onRadioAnswerClicked = { position: Int, answerId: String ->
            onRadioAnswerClicked(
              position,
              answerId
            )
          }
        )
      }
    }
  }
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

    when (holder) {

      is BrisaRenQuestionViewHolder ->  {
        // This holder is only created for the question viewType, so the cast matches what
        // getItemViewType returned.
        val item = getItem(position) as BrisaRenState.BrisaRenItem.BrisaRenQuestionItem
        val question = item.question
        with(holder.binding) {
          // Mandatory questions get their name passed through formatResourceWithText; optional
          // ones show the plain name.
          labelText.text = if ((question.isMandatory)) holder.itemView.context.formatResourceWithText(question.name) else  question.name
          // Holders are reused, so these defaults are restored on every bind before the widget
          // option below hides the container or shows the option row.
          containerLayout.visibility = VISIBLE
          optionLayout.visibility = GONE
          // The info icon appears only when the tooltip has non-blank text.
          iconImage.visibility = when{!question.widgetTooltip.isNullOrBlank() -> VISIBLE else-> GONE}
          val widgetName = question.widgetName
          if (widgetName != null) {
            // Both inputs get the same id, derived from widgetName.
            inputEdit.id = ViewIdFactory.idFor(widgetName)
            dropdownInput.id = ViewIdFactory.idFor(widgetName)
            // Only these widget names give the radio buttons fixed resource ids; in each case
            // secondRadio takes the yes id and firstRadio the no id.
            when (widgetName) {
              "trading_exp_6"-> {
                secondRadio.id = R.id.yesRadio2
                firstRadio.id = R.id.noRadio2
              }
              "trading_exp_7"-> {
                secondRadio.id = R.id.yesRadio3
                firstRadio.id = R.id.noRadio3
              }
              "trading_exp_8"-> {
                secondRadio.id = R.id.yesRadio4
                firstRadio.id = R.id.noRadio4
              }
              "trading_have_experience_other_brokers"-> {
                secondRadio.id = R.id.yesRadio5
                firstRadio.id = R.id.noRadio5
              }
              "trading_have_experience_derivatives"-> {
                secondRadio.id = R.id.yesRadio6
                firstRadio.id = R.id.noRadio6
              }
              "trading_assess_risk"-> {
                secondRadio.id = R.id.yesRadioRisk
                firstRadio.id = R.id.noRadioRisk
              }
              "trading_have_experience_risk" -> {
              secondRadio.id = R.id.yesRadio7
              firstRadio.id = R.id.noRadio7
            }
            }
          }
          val widgetType = question.widgetType
          with(holder.resources) {
            // First widget type shows the dropdown, the second the two radio buttons, all others free text
            when (widgetType.ordinal) {
              0 -> {
                secondInputLayout.visibility = VISIBLE
                inputLayout.visibility = GONE
                radioGroup.visibility = GONE

                // A chosen answer name replaces the hint; with no chosen name, the text is cleared
                // and the select-answer hint is shown instead.
                if (question.selectedAnswerName.isNullOrEmpty().not()) {
                  secondInputLayout.hint = null
                  dropdownInput.setText(question.selectedAnswerName, false)
                } else {
                  secondInputLayout.hint = getString(R.string.line_select_answer)
                  dropdownInput.setText("", false)
                }
              }

              1 -> {
                secondInputLayout.visibility = GONE
                inputLayout.visibility = GONE
                radioGroup.visibility = VISIBLE
                // The answer whose code is "-1" labels firstRadio, and every other answer labels
                // secondRadio, so if there are several the last one sets its text.
                question.answers.forEach {answer->
                  if (answer.code == "-1")firstRadio.text = answer.name
                  else secondRadio.text = answer.name
                }
                // The radio whose answer id equals selectedAnswerId is checked; with no selected
                // id, no radio is checked here.
                if (question.selectedAnswerId.isNotNullOrEmpty()) {
                  question.answers.forEach { ques ->
                    if (ques.id == question.selectedAnswerId) {
                      if (ques.code == "-1")
                        firstRadio.isChecked = true
                      else secondRadio.isChecked = true
                    }
                  }
                }
              }

              else -> {
                secondInputLayout.visibility = GONE
                radioGroup.visibility = GONE
                inputLayout.visibility = VISIBLE

                // The enter-answer hint is set only when a free answer exists; otherwise the field
                // is just cleared.
                if (question.freeAnswer!=null) {
                  inputEdit.setText(question.freeAnswer)
                  inputLayout.hint = getString(R.string.line_enter_answer)

                } else inputEdit.setText("")
              }
            }
          }


          // Any other kind of widget option leaves the defaults set above in place.
          when(val option = question.widgetOption){
            is BrisaRenOptionHideChange->
            {
                containerLayout.visibility= if(option.hide==true) GONE else VISIBLE

              // Hiding the row also clears the question's selected answer, so the hidden answer
              // does not keep its value.
              if(option.hide==true) question.resetSelectedAnswer()

            }

            is BrisaRenOptionUpload->
            {
              val selectedAnswerId = question.selectedAnswerId
              val selectedAnswerCode = question.selectedAnswerCode

              // Since && binds tighter than ||, the section is shown if either the selected id or
              // the selected code is among the upload values.
              if (selectedAnswerId != null && option.upload.values.contains(selectedAnswerId)||selectedAnswerCode != null && option.upload.values.contains(selectedAnswerCode)){
                optionLayout.visibility= VISIBLE
                // At most five documents can be attached
                with(headerBinding) {
                    // With 3 documents the upload button stays visible; with 5 it is swapped for
                    // the max-reached layout.
                    uploadLayout.isVisible = question.documentsList.size < 5
                    uploadMaxLayout.isVisible = question.documentsList.size >= 5
                }
                with(holder){
                  addFileButton.text=resources.getString(R.string.line_add_document)
                  // Each of the five slots shows the document at its index or is hidden; with 2
                  // documents, slots 0 and 1 are bound and slots 2 to 4 are hidden.
                  question.documentsList.getOrNull(0).let { photo ->
                    if (photo != null) bindDocument(firstDocumentView, photo)
                    else hideDocumentView(firstDocumentView)
                  }
                  question.documentsList.getOrNull(1).let { photo ->
                    if (photo != null) bindDocument(secondDocumentView, photo)
                    else hideDocumentView(secondDocumentView)
                  }
                  question.documentsList.getOrNull(2).let { photo ->
                    if (photo != null) bindDocument(thirdDocumentView, photo)
                    else hideDocumentView(thirdDocumentView)
                  }
                  question.documentsList.getOrNull(3).let { photo ->
                    if (photo != null) bindDocument(fourthDocumentView, photo)
                    else hideDocumentView(fourthDocumentView)
                  }
                  question.documentsList.getOrNull(4).let { photo ->
                    if (photo != null) bindDocument(fifthDocumentView, photo)
                    else hideDocumentView(fifthDocumentView)
                  }
                }
              }else{
                optionLayout.visibility = GONE
                // When the selection no longer calls for uploads, the documents already attached
                // are dropped from the model.
                holder.onResetDocumentList(holder.bindingAdapterPosition)
              }
            }
            else -> {}
          }
        }
      }


      is BindingViewHolder -> {
        val item = getItem(position) as BrisaRenState.BrisaRenItem.BrisaRenDescriptionItem
        with(holder) {
          // The description is inserted into a string resource rather than shown as it is.
          binding.labelText.text = resources.getString(R.string.line_brisaRen_desc, item.description)
        }
      }

      is SecondBindingViewHolder -> {

        with(getItem(position) as BrisaRenState.BrisaRenItem.BrisaRenHeaderItem) {
          val binding = holder.binding
          binding.titleText.text = title
          binding.valueText.apply {
            // The subtitle is shown only when the header has a section type.
            if (sectionType != null) {
              visibility = VISIBLE
              // Subtitle is chosen by the position of the section type
              text = when (sectionType.ordinal) {
                // Ordinal 0, or any ordinal above 4, falls through to the total-score text.
                1 -> holder.resources.getString(R.string.line_comment_group)
                2 -> holder.resources.getString(R.string.line_brisaRen_score)
                3 -> holder.resources.getString(R.string.line_document_score)
                4 -> holder.resources.getString(R.string.line_personal_score)
                else -> holder.resources.getString(R.string.line_total_score)
              }
            } else visibility = GONE
          }
        }
      }
    }
  }
}

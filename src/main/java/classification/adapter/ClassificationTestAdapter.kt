/*
 * Shows a list of QuestionState items as three kinds of row: a Question row with a two-choice
 * radio and document upload slots, a CombinedQuestion row with a radio group over a nested list of
 * text questions, and a checkbox row for every other item. getItemViewType returns a layout id,
 * onCreateViewHolder turns that id back into a holder and wires its callbacks to the private
 * handlers, and onBindViewHolder fills the views from the item. The handlers change the listed
 * item objects in place (selected answer, free answer, document list) and then hand the whole
 * currentList to validateData, so the items are state shared with the caller.
 */
package classification.adapter

import app.ui.binding2.CheckboxItemBinding
import app.ui.binding2.QuestionBinding
import app.ui.binding2.RadioListBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.register.brisaren.BrisaRenType
import documents.DocumentTypeResources
import ui.util.formatResourceWithText

/**
 * Callers get events only through these function parameters. validateData runs after every radio
 * or text answer change, while updateDataSet runs only after a radio change on a read-only
 * CombinedQuestion.
 */
class ClassificationTestAdapter(
    private val onInfoClicked: (QuestionState) -> Any?,
    private val onDeclarationItemSelected: (QuestionState.Declaration) -> Unit,
    private val validateData: (List<QuestionState>) -> Unit,
    private val onAddDocumentClicked: (itemPosition: Int, documentType: DocumentPhoto.Type) -> Unit,
    private val onRemoveDocumentClicked: (document: DocumentPhoto) -> Unit,
    private val updateDataSet: () -> Unit,
) : ListAdapter<QuestionState, RecyclerView.ViewHolder>(ClassificationItemDiff) {

    /**
     * The layout resource id doubles as the view type, and onCreateViewHolder picks the holder
     * from it. A Question maps to questions_item, a CombinedQuestion to radio_list, and anything
     * else, such as a Declaration, to item_checkbox.
     */
    override fun getItemViewType(position: Int): Int {
        val viewType = getItem(position)
        return when {
            viewType is QuestionState.Question -> R.layout.questions_item
            viewType is QuestionState.CombinedQuestion -> R.layout.radio_list
            else -> R.layout.item_checkbox
        }
    }

    /**
     * Each branch casts the item to the type that its holder's view type implies, so the casts
     * hold only while getItemViewType and onCreateViewHolder agree.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DocumentsViewHolder -> {
                val item = getItem(position) as QuestionState.Question
                with(holder.binding) {
                    // Holders are recycled, so the radio layout is hidden first and shown again
                    // only for a RADIO widget.
                    questionLayout.visibility = View.VISIBLE
                    radioLayoutView.visibility = View.GONE
                    with(item.question) {
                        // A mandatory question's name goes through formatResourceWithText;
                        // otherwise the name is shown unchanged.
                        val title = if (isFieldMandatory) {
                            holder.itemView.context.formatResourceWithText(name)
                        } else name
                        titleText.text = title
                    }
                    valueText.text = item.name

                    infoIcon.isVisible = !item.question.widgetTooltip.isNullOrBlank()

                    with(item.question) {
                        // Only a RADIO widget shows the two radio buttons, and both are disabled
                        // when the item is read-only.
                        if (widgetType == BrisaRenType.RADIO) {
                            radioLayoutView.visibility = View.VISIBLE
                            firstRadio.isEnabled = !item.isReadOnly
                            secondRadio.isEnabled = !item.isReadOnly

                            // The answer with code "-1" labels the first radio and any other code
                            // labels the second, so if several answers have other codes, the last
                            // one's name stays.
                            answers.onEach { answer ->
                                if (answer.code == "-1") {
                                    firstRadio.text = answer.name
                                } else secondRadio.text = answer.name
                            }

                            // With no stored selection, the first radio is checked and its text is
                            // reported through onRadioAnswerClicked, which reaches
                            // setSelectionAnswer, so binding itself stores an answer and calls
                            // validateData.
                            if (selectedAnswerId.isNullOrEmpty()) {
                                firstRadio.isChecked = true
                                holder.onRadioAnswerClicked(
                                    holder.bindingAdapterPosition,
                                    firstRadio.text.toString(),
                                )
                            } else {
                                // When a selection is stored, the answer whose id matches it
                                // checks the radio for its code; if no id matches, neither radio's
                                // checked state is changed here.
                                answers.onEach { answer ->
                                    if (answer.id == selectedAnswerId) {
                                        if (answer.code == "-1") {
                                            firstRadio.isChecked = true
                                        } else secondRadio.isChecked = true
                                    }
                                }
                            }
                        }
                    }

                    // All name labels are hidden first, so a recycled holder shows none of the
                    // previous item's names; the read-only branch shows only as many as it fills.
                    holder.labels.forEach { label -> label.visibility = View.GONE }
                    if (!item.isReadOnly) {
                        // The upload section is shown only while the first radio, the "-1" answer,
                        // is not checked.
                        documentLayout.isVisible = !firstRadio.isChecked
                        with(uploadSection) {
                            val context = holder.itemView.context

                            // The limit is five documents: with 4 the upload button shows, and
                            // with 5 or more the max-reached layout shows instead.
                            uploadLayout.isVisible = item.documentsPhotos.size < 5
                            uploadMaxLayout.isVisible = item.documentsPhotos.size >= 5
                            with(context.resources.getString(R.string.button_upload)) {
                                actionButton.text = this
                                actionButton.setOnClickListener {
                                    // bindingAdapterPosition is read at click time, so the
                                    // callback gets the row's position at that moment rather than
                                    // the position it was bound at.
                                    holder.onAddDocumentClicked(holder.bindingAdapterPosition, item.supportedType)
                                }
                            }

                            // The title and description strings come from DocumentTypeResources
                            // for the item's supportedType.
                            titleText.text = context.resources.getString(
                                DocumentTypeResources.titleRes(item.supportedType)
                            )
                            valueText.text = context.resources.getString(
                                DocumentTypeResources.descriptionRes(item.supportedType)
                            )

                            // Slot i shows documentsPhotos[i] when it exists and is hidden
                            // otherwise, so with 2 documents only slots 0 and 1 are visible.
                            holder.photoSlots.forEachIndexed { index, slot ->
                                with(slot) {
                                    item.documentsPhotos.getOrNull(index)?.let { document ->
                                        root.visibility = View.VISIBLE

                                        when (document.type) {
                                            DocumentPhoto.Type.IMAGE -> {
                                                contentLayout.visibility = View.GONE
                                                firstIcon.visibility = View.VISIBLE

                                                // An image document loads its path into firstIcon
                                                // and hides the content layout.
                                                holder.requestManager.load(document.path)
                                                    .into(firstIcon)
                                            }
                                            DocumentPhoto.Type.PDF -> {
                                                contentLayout.visibility = View.VISIBLE
                                                firstIcon.visibility = View.GONE

                                                // A PDF shows the content layout and clears
                                                // firstIcon through the request manager, so a
                                                // recycled slot does not keep an earlier image.
                                                holder.requestManager.clear(firstIcon)
                                            }
                                            else -> {}
                                        }

                                        // Any other document type leaves the icon and content
                                        // visibility as they were, but still gets its name and a
                                        // delete button.
                                        titleText.text = document.name
                                        with(deleteButton) {
                                            visibility = View.VISIBLE
                                            setOnClickListener {
                                                // The listener captures this slot's document and
                                                // passes the row's current position, which
                                                // onRemoveDocumentClicked uses to find the item.
                                                holder.onRemoveDocumentClicked(holder.bindingAdapterPosition, document)
                                            }
                                        }
                                    } ?: run {
                                        // This slot has no document at its index, so it is hidden.
                                        root.visibility = View.GONE
                                    }
                                }
                            }
                        }
                    } else if (item.uploadedDocumentsList.isNotEmpty()) {
                        // Read-only items only list the names of the already uploaded documents
                        documentLayout.visibility = View.GONE
                        // Names go into the holder's fixed name views by index, up to the number
                        // of views the holder has.
                        item.uploadedDocumentsList.take(holder.labels.size).forEachIndexed { index, document ->
                            holder.labels[index].text = document.name
                            holder.labels[index].visibility = View.VISIBLE
                        }
                    }
                }
            }
            is RadioAnswerViewHolder -> {
                // The cast holds because RadioAnswerViewHolder is built for every view type other
                // than item_checkbox and questions_item.
                val item = getItem(position) as QuestionState.CombinedQuestion
                // Read from the item's stored RADIO answers. The text inputs below stay hidden
                // unless the item is read-only or this condition holds.
                val imageCondition = item.questions.any { question ->
                    question.widgetType == BrisaRenType.RADIO &&
                        question.answers.any { answer ->
                            answer.id == question.selectedAnswerId && answer.code != "-1"
                        }
                }
                with(holder) {
                    // A new nested adapter replaces the holder's adapter on every bind. Its
                    // callback adds the row's current position to the nested index it reports.
                    adapter = TestQuestionAdapter(
                        onAnswerEntered = { index, answer ->
                            holder.onAnswerEntered(index, holder.bindingAdapterPosition, answer)
                        },
                        readOnly = item.isReadOnly,
                    )

                    with(binding) {
                        // The layout manager and adapter are set again on each bind because the
                        // nested adapter is new each time.
                        recyclerView.layoutManager = LinearLayoutManager(itemView.context)
                        recyclerView.adapter = adapter

                        cardView.visibility = View.VISIBLE
                        radioGroup.visibility = View.GONE

                        // The title comes from the first question, so an empty questions list
                        // throws here.
                        titleText.text = item.questions.first().name
                        // Every RADIO question configures the same two radio buttons. With
                        // several, the last one's tooltip, labels and selection are what remain.
                        item.questions.filter { question ->
                            question.widgetType == BrisaRenType.RADIO
                        }.onEach { question ->
                            imageView.isVisible = !question.widgetTooltip.isNullOrBlank()
                            radioGroup.visibility = View.VISIBLE
                            firstRadio.isEnabled = !item.isReadOnly
                            secondRadio.isEnabled = !item.isReadOnly

                            question.answers.onEach { answer ->
                                if (answer.code == "-1") {
                                    firstRadio.text = answer.name
                                } else secondRadio.text = answer.name
                            }

                            // As in Question rows, a missing selection checks the first radio and
                            // reports its text. For a CombinedQuestion, setSelectionAnswer applies
                            // that text to all RADIO questions and calls updateDataSet if the item
                            // is read-only.
                            if (question.selectedAnswerId.isNullOrEmpty()) {
                                firstRadio.isChecked = true
                                holder.onRadioAnswerClicked(holder.bindingAdapterPosition, firstRadio.text.toString())
                            } else {
                                question.answers.filter { answer ->
                                    answer.id == question.selectedAnswerId
                                }.onEach { answer ->
                                    if (answer.code == "-1") {
                                        firstRadio.isChecked = true
                                    } else secondRadio.isChecked = true
                                }
                            }
                        }
                        // Only SHORT_TEXT and TEXT questions go to the nested list, in their
                        // original order. The index the nested adapter reports refers to this
                        // filtered list, and onAnswerEntered uses the same filter.
                        adapter.submitList(
                            item.questions.filter { question ->
                                question.widgetType == BrisaRenType.SHORT_TEXT ||
                                    question.widgetType == BrisaRenType.TEXT
                            },
                        )
                        subtitleText.text = item.name
                        radioGroup.visibility = if (item.questions.any { question ->
                                question.widgetType == BrisaRenType.RADIO
                            }) View.VISIBLE else View.GONE
                        // Set after the filtered list is submitted. The radio layout is visible
                        // only when a RADIO question was found above.
                        recyclerView.isVisible = item.isReadOnly || imageCondition
                    }
                }
            }
            is DeclarationViewHolder -> {
                // A declaration row leaves all binding to its holder.
                val item = getItem(position) as QuestionState.Declaration
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.item_checkbox -> {
                val binding = CheckboxItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                )
                // The checkbox holder forwards the selected declaration straight to the caller's
                // callback.
                DeclarationViewHolder(
                    binding = binding,
                    onDeclarationItemSelected = { item ->
                        onDeclarationItemSelected(item)
                    },
                )
            }
            R.layout.questions_item -> {
                val binding = QuestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                // The info callback casts the item at the index the holder gives to Question, and
                // radio clicks go to setSelectionAnswer.
                DocumentsViewHolder(
                    binding = binding,
                    onInfoClicked = { index ->
                        onInfoClicked(getItem(index) as QuestionState.Question)
                    },
                    onRadioAnswerClicked = ::setSelectionAnswer,
                    onAddDocumentClicked = { index, type ->
                        onAddDocumentClicked(index, type)
                    },
                    onRemoveDocumentClicked = ::onRemoveDocumentClicked,
                )
            }
            else -> {
                // This branch covers radio_list and any view type the other branches do not match.
                val binding = RadioListBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false,
                )
                // This holder reuses onInfoClicked, passing its own CombinedQuestion items.
                RadioAnswerViewHolder(
                    binding = binding,
                    onInfoClicked = { index ->
                        onInfoClicked(getItem(index))
                    },
                    onAnswerEntered = ::onAnswerEntered,
                    onRadioAnswerClicked = ::setSelectionAnswer,
                )
            }
        }
    }

    /**
     * The answer arrives as the radio's displayed text, not an answer id. A CombinedQuestion
     * applies it to every RADIO question and yields its isReadOnly flag, a Question applies it to
     * its one question and yields false, and any other item yields false without changes.
     */
    private fun setSelectionAnswer(itemPosition: Int, answerText: String) {
        with(getItem(itemPosition)) {
            val condition = when (this) {
                is QuestionState.CombinedQuestion -> {
                    questions.filter { question ->
                        question.widgetType == BrisaRenType.RADIO
                    }.forEach { question ->
                        question.setSelectedAnswer(answerText)
                    }
                    isReadOnly
                }
                is QuestionState.Question -> {
                    question.setSelectedAnswer(answerText)
                    false
                }
                else -> false
            }

            // validateData always runs with the full current list, even when nothing was changed.
            validateData(currentList)
            // Only a read-only CombinedQuestion leads to updateDataSet.
            if (condition) {
                updateDataSet()
            }
        }
    }

    /**
     * itemIndex counts only the row's SHORT_TEXT and TEXT questions. For example, with questions
     * [RADIO, TEXT, SHORT_TEXT] and itemIndex 1, the SHORT_TEXT question gets the free answer.
     * Items of other types are left unchanged, but validateData still runs.
     */
    private fun onAnswerEntered(itemIndex: Int, itemPosition: Int, answerText: String) {
        with(getItem(itemPosition)) {
            when (this) {
                is QuestionState.CombinedQuestion -> {
                    questions.filter { question ->
                        question.widgetType == BrisaRenType.SHORT_TEXT ||
                            question.widgetType == BrisaRenType.TEXT
                    }.forEachIndexed { index, question ->
                        if (index == itemIndex) {
                            question.freeAnswer = answerText
                        }
                    }
                }
                else -> Unit
            }

            validateData(currentList)
        }
    }

    private fun onRemoveDocumentClicked(position: Int, document: DocumentPhoto) {
        // List minus removes only the first element equal to the document, and the assignment
        // replaces the item's list.
        val item = getItem(position) as QuestionState.Question
        item.documentsPhotos = item.documentsPhotos - document
        // The row is rebound so the slots and the five-document limit reflect the shorter list
        // before the caller is told.
        notifyItemChanged(position)
        onRemoveDocumentClicked(document)
    }

    /**
     * Only two Questions with the same question id count as the same item. CombinedQuestion and
     * declaration pairs never match, so DiffUtil treats them as removed and inserted on every list
     * update.
     */
    object ClassificationItemDiff : DiffUtil.ItemCallback<QuestionState>() {
        override fun areItemsTheSame(
            oldItem: QuestionState,
            newItem: QuestionState,
        ): Boolean {
            return when {
                oldItem is QuestionState.Question && newItem is QuestionState.Question -> {
                    oldItem.question.id == newItem.question.id
                }
                else -> false
            }
        }

        /**
         * Contents are compared with the items' own equality.
         */
        override fun areContentsTheSame(
            oldItem: QuestionState,
            newItem: QuestionState,
        ): Boolean {
            return oldItem == newItem
        }
    }
}

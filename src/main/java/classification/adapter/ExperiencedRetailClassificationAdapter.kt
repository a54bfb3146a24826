/*
 * Renders a classification questionnaire in a RecyclerView as three kinds of rows: header text
 * pairs, declaration checkboxes, and a question card with paired radio buttons plus photo and PDF
 * uploads. getItemViewType picks a layout id for each QuestionState subtype, onCreateViewHolder
 * builds the matching holder and wires its callbacks, and onBindViewHolder fills the views from
 * the item at each position. Answer and photo changes are written straight into the QuestionState
 * objects held in currentList. The adapter then reports the whole list to validateData and calls
 * updateDataSet, or calls notifyItemChanged, so the rows redraw. Item identity and content
 * comparisons come from ClassificationItemDiffCallback.
 */
package classification.adapter

import com.bravenor.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CheckboxItemBinding
import app.ui.binding2.ConstraintTextPairBinding
import app.ui.binding2.DetailsSectionBinding
import app.ui.binding2.ImageRowBinding3
import app.ui.binding2.QuestionDetailBinding
import com.google.android.material.card.MaterialCardView
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.document.DocumentPhoto.Type
import com.bravenor.domain.model.register.brisaren.BrisaRenType
import documents.DocumentTypeResources
import ui.settings.classification.PostAdapterRefreshAction
import androidx.viewbinding.ViewBindings
import app.jalnonor.filter.ViewClickHandler

/**
 * Keeps no list of its own beyond ListAdapter's currentList. The five constructor callbacks carry
 * row events out to the caller: declaration toggles, whole-list validation, add and remove
 * document requests, and a refresh hook invoked after each radio answer.
 */
internal class ExperiencedRetailClassificationAdapter(
    private val onDeclarationItemSelected: (QuestionState.Declaration) -> Unit,
    private val validateData: (List<QuestionState>) -> Unit,
    private val onAddDocumentClicked: (Int, DocumentPhoto.Type) -> Unit,
    private val onRemoveDocumentClicked: (DocumentPhoto) -> Unit,
    private val updateDataSet: PostAdapterRefreshAction
) :
    ListAdapter<QuestionState, RecyclerView.ViewHolder>(ClassificationItemDiffCallback.instance) {

    /**
     * Uses layout resource ids as view type values so onCreateViewHolder can switch on them
     * directly. Any item that is neither a Header nor a QuestionsList, such as a Declaration,
     * falls through to the checkbox layout.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is QuestionState.Header -> R.layout.item_text_pair
            is QuestionState.QuestionsList -> R.layout.item_question_list
            else -> R.layout.item_checkbox
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        type: Int
    ): RecyclerView.ViewHolder =
        when (type) {
            // Header rows use the text pair binding and need no callbacks.
            R.layout.item_text_pair -> {
                SimpleViewHolder(
                    ConstraintTextPairBinding.inflate(LayoutInflater.from(parent.context), parent)
                )
            }

            R.layout.item_checkbox -> {
                val binding =
                    CheckboxItemBinding.inflate(LayoutInflater.from(parent.context), parent)

                // Wraps the adapter's callback so the holder only sees a plain lambda that takes
                // the declaration it is bound to.
                val onCheckChange = { item: QuestionState.Declaration ->
                    onDeclarationItemSelected(item)
                }
                DeclarationViewHolder(binding, onCheckChange)
            }

            else -> {
                // Builds QuestionDetailBinding by hand. The layout is inflated unattached, as
                // RecyclerView requires, and every child id is looked up, so a layout missing any
                // of them fails here at creation rather than later during binding.
                val itemView = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_question_list, parent, false)

                // Looks up a required child view and fails the way generated view bindings do
                fun <T : View> requireView(id: Int): T =
                    ViewBindings.findChildViewById<T>(itemView, id)
                        ?: throw NullPointerException(
                            "Missing required view with ID: ".plus(itemView.resources.getResourceName(id))
                        )

                val firstFirstRadioButton = requireView<AppCompatRadioButton>(R.id.firstFirstRadioButton)
                val firstSecondRadioButton = requireView<AppCompatRadioButton>(R.id.firstSecondRadioButton)
                val firstThirdRadioButton = requireView<AppCompatRadioButton>(R.id.firstThirdRadioButton)
                val secondFirstRadioButton = requireView<AppCompatRadioButton>(R.id.secondFirstRadioButton)
                val secondSecondRadioButton = requireView<AppCompatRadioButton>(R.id.secondSecondRadioButton)
                val secondThirdRadioButton = requireView<AppCompatRadioButton>(R.id.secondThirdRadioButton)
                // These lookups act only as presence checks; the views they return are not passed
                // into the binding.
                requireView<Guideline>(R.id.middleGuideline)
                requireView<TextView>(R.id.fourthSubject)
                val noteLayout = requireView<ConstraintLayout>(R.id.noteLayout)
                val uploadSection = DetailsSectionBinding.bind(requireView<View>(R.id.uploadSection))
                val row1 = ImageRowBinding3.bind(requireView<View>(R.id.row1))
                val row2 = ImageRowBinding3.bind(requireView<View>(R.id.row2))
                val row3 = ImageRowBinding3.bind(requireView<View>(R.id.row3))
                val firstProfitQuestion = requireView<TextView>(R.id.firstProfitQuestion)
                val secondSubject = requireView<TextView>(R.id.secondSubject)
                val secondProfitQuestion = requireView<TextView>(R.id.secondProfitQuestion)
                val thirdSubject = requireView<TextView>(R.id.thirdSubject)
                requireView<MaterialCardView>(R.id.firstCardView)
                requireView<RadioGroup>(R.id.firstQuestionRadioGroup)
                requireView<RadioGroup>(R.id.secondQuestionRadioGroup)
                requireView<RadioGroup>(R.id.thirdQuestionRadioGroup)
                val fourthSubjectRow = ImageRowBinding3.bind(requireView<View>(R.id.fourthSubjectRow))
                val fifthSubjectRow = ImageRowBinding3.bind(requireView<View>(R.id.fifthSubjectRow))
                val fourthSubjectFirstRadioButton = requireView<TextView>(R.id.fourthSubjectFirstRadioButton)
                val fourthSubjectSecondRadioButton = requireView<TextView>(R.id.fourthSubjectSecondRadioButton)
                val fifthSubjectFirstRadioButton = requireView<TextView>(R.id.fifthSubjectFirstRadioButton)
                val fifthSubjectSecondRadioButton = requireView<TextView>(R.id.fifthSubjectSecondRadioButton)
                val fourthThirdRadioButton = requireView<TextView>(R.id.fourthThirdRadioButton)

                // Casting the root requires item_question_list to have a ConstraintLayout at its
                // top; otherwise creation throws ClassCastException.
                val binding = QuestionDetailBinding(
                    itemView as ConstraintLayout,
                    firstFirstRadioButton,
                    firstSecondRadioButton,
                    firstThirdRadioButton,
                    secondFirstRadioButton,
                    secondSecondRadioButton,
                    secondThirdRadioButton,
                    noteLayout,
                    uploadSection,
                    row1,
                    row2,
                    row3,
                    firstProfitQuestion,
                    secondSubject,
                    secondProfitQuestion,
                    thirdSubject,
                    fourthSubjectRow,
                    fifthSubjectRow,
                    fourthSubjectFirstRadioButton,
                    fourthSubjectSecondRadioButton,
                    fifthSubjectFirstRadioButton,
                    fifthSubjectSecondRadioButton,
                    fourthThirdRadioButton
                )
                // Receives the adapter position, an answer id and a question index. If the item at
                // that position is not a QuestionsList, the answer update does nothing, yet
                // validation of the whole currentList and the refresh action still run.
                val onRadioAnswerClicked = { position: Int, answerId: String, questionId: Int ->
                    (getItem(position) as? QuestionState.QuestionsList)?.questions?.get(
                        questionId
                    )
                        ?.setSelectedAnswer(answerId)
                    validateData(currentList)
                    updateDataSet()
                }
                val onAddDocument = { position: Int, photoType: Type ->
                    onAddDocumentClicked(position, photoType)
                }
                // Removes the photo from the item's list (minus drops the first equal entry),
                // redraws just that row, and only then tells the caller which photo was removed.
                // The cast assumes the position still holds a QuestionsList.
                val onRemoveItem = { position: Int, documentPhoto: DocumentPhoto ->
                    val item = getItem(position) as QuestionState.QuestionsList
                    item.documentsPhotos = item.documentsPhotos.minus(documentPhoto)
                    notifyItemChanged(position)
                    onRemoveDocumentClicked(documentPhoto)
                }
                // Each radio button in both columns gets a ViewClickHandler tied to this holder
                // once, at creation, so rebinding never adds listeners again.
                QuestionViewHolder(
                    binding,
                    onRadioAnswerClicked,
                    onAddDocument,
                    onRemoveItem
                ).apply {
                    (firstRadioButtons + secondRadioButtons).forEach { it.setOnClickListener(ViewClickHandler(9, this)) }
                }
            }
        }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // Dispatches on the holder's class, which follows from the view type chosen for the item
        // at that position.
        when (holder) {
            is QuestionViewHolder -> {
                // The cast holds because getItemViewType only gives the question layout to
                // QuestionsList items.
                val item = getItem(position) as QuestionState.QuestionsList
                with(holder) {
                    with(binding) {
                        // Section indexes 10 and 20 pick the step titles; any other value leaves
                        // the title text as it was.
                        if (item.sectionIndex == 10) {
                            title.text = context.getString(R.string.ap_test_title_step1)
                        }
                        if (item.sectionIndex == 20) {
                            title.text = context.getString(R.string.ap_test_title_step2)
                        }
                        // Only RADIO questions are shown, and take limits them to the number of
                        // note views, so extra questions are skipped rather than indexing past the
                        // button arrays.
                        val questions = item.questions.filter { it.widgetType == BrisaRenType.RADIO }
                        questions
                            .take(noteViews.size)
                            .forEachIndexed { index, testQuestion ->
                                noteViews[index].text = testQuestion.name
                                // A stored answer whose code is "-1" checks the first button of
                                // that row; any other code checks the second.
                                if (!testQuestion.selectedAnswerId.isNullOrEmpty()) {
                                    testQuestion.answers.forEach {
                                        if (it.id == testQuestion.selectedAnswerId) {
                                            if (it.code == "-1") {
                                                firstRadioButtons[index].isChecked = true
                                            } else {
                                                secondRadioButtons[index].isChecked = true
                                            }
                                        }
                                    }
                                } else {
                                    // With no stored answer, the first button is checked by
                                    // default and the choice is recorded through the holder's
                                    // onRadioAnswerClicked. The call passes the button's label as
                                    // it stands before the labels below are set, and the row's
                                    // index among the shown questions.
                                    firstRadioButtons[index].isChecked = true
                                    onRadioAnswerClicked(
                                        holder.bindingAdapterPosition,
                                        firstRadioButtons[index].text.toString(),
                                        index
                                    )
                                }
                                // Labels follow the same code rule: the "-1" answer names the
                                // first button and all others name the second, so with codes "-1"
                                // and "1" each button gets one label.
                                testQuestion.answers.forEach {
                                    if (it.code == "-1") {
                                        firstRadioButtons[index].text = it.name
                                    } else {
                                        secondRadioButtons[index].text = it.name
                                    }
                                }
                            }
                        // Read-only items keep the chosen answers visible but disable every
                        // button.
                        if (item.isReadOnly) {
                            firstRadioButtons.forEach { it.isEnabled = false }
                            secondRadioButtons.forEach { it.isEnabled = false }
                        }
                        if (!item.isReadOnly) {
                            // The document section shows when at least one row has its first
                            // button unchecked.
                            val isAnyNo = firstRadioButtons.any { !it.isChecked }
                            documentLayout.isVisible = isAnyNo
                            uploadSection.apply {
                                // Five photos is the cap: with 4 the upload prompt shows, and with
                                // 5 or more the max notice replaces it.
                                uploadLayout.isVisible = item.documentsPhotos.size < 5
                                uploadMaxLayout.isVisible = item.documentsPhotos.size >= 5

                                actionButton.text =
                                    context.getString(R.string.crypto_exchanges_empty_action)
                                // The click reads bindingAdapterPosition at click time rather than
                                // the bound position, so it refers to the row's current place in
                                // the list.
                                actionButton.setOnClickListener {
                                    onAddDocumentClicked.invoke(
                                        holder.bindingAdapterPosition,
                                        item.supportedType
                                    )
                                }
                                // The title and description resources are both chosen from the
                                // item's supported document type.
                                titleText.text =
                                    itemView.resources.getString(
                                        DocumentTypeResources.titleRes(item.supportedType)
                                    )
                                valueText.text =
                                    itemView.resources.getString(
                                        DocumentTypeResources.descriptionRes(item.supportedType)
                                    )
                            }
                            // Row i shows the i-th photo if there is one; for example, 2 photos
                            // with 3 rows leaves the third row hidden.
                            questionRows.forEachIndexed { index, binding ->
                                val document = item.documentsPhotos.getOrNull(index)
                                if (document != null) {
                                    binding.root.isVisible = true
                                    val pdfView = binding.contentLayout
                                    val imageView = binding.firstIcon
                                    // IMAGE shows the icon and PDF shows the content layout. Any
                                    // other type changes neither, so the row keeps whatever
                                    // visibility it last had.
                                    when (document.type) {
                                        Type.IMAGE -> {
                                            pdfView.isVisible = false
                                            imageView.isVisible = true
                                            // Images load through requestManager straight into the
                                            // row's icon.
                                            requestManager.load(document.path).into(imageView)
                                        }

                                        Type.PDF -> {
                                            pdfView.isVisible = true
                                            imageView.isVisible = false
                                            // Clearing the image request stops a recycled row from
                                            // showing an earlier photo beside a PDF.
                                            requestManager.clear(imageView)
                                        }

                                        else -> {}
                                    }
                                    binding.titleText.text = document.name
                                    binding.deleteButton.apply {
                                        isVisible = true
                                        // Deletion goes through the holder's two-argument removal
                                        // callback with the current position and this photo.
                                        setOnClickListener {
                                            onRemoveDocumentClicked(
                                                holder.bindingAdapterPosition,
                                                document
                                            )
                                        }
                                    }
                                } else {
                                    binding.root.isVisible = false
                                }
                            }
                        }
                        // When uploaded documents exist, an editable item stops binding here via
                        // return. A read-only one hides the upload section and lists each uploaded
                        // document's name in the title view at the same index.
                        if (item.uploadedDocumentsList.isNotEmpty()) {
                            if (!item.isReadOnly) return
                            documentLayout.isVisible = false
                            item.uploadedDocumentsList.forEachIndexed { index, testDocument ->
                                titleViews[index].run {
                                    text = testDocument.name
                                    isVisible = true
                                }
                            }
                        }
                    }
                }
            }

            is DeclarationViewHolder -> (holder.bind(getItem(position) as QuestionState.Declaration))
            is SimpleViewHolder -> {
                (getItem(position) as QuestionState.Header).run {
                    // Header rows only set the header's name as the title text.
                    holder.binding.titleText.text = name
                }
            }
        }
    }

    class ClassificationItemDiffCallback : DiffUtil.ItemCallback<QuestionState>() {
        /**
         * Content equality is QuestionState's own equals.
         */
        override fun areContentsTheSame(
            oldItem: QuestionState,
            newItem: QuestionState
        ): Boolean {
            return oldItem == newItem
        }

        /**
         * Only two QuestionsList items with equal question lists count as the same item. Headers
         * and Declarations never match, so DiffUtil treats any change to them as a removal plus an
         * insertion.
         */
        override fun areItemsTheSame(
            oldItem: QuestionState,
            newItem: QuestionState
        ): Boolean {
            return oldItem is QuestionState.QuestionsList && newItem is QuestionState.QuestionsList && oldItem.questions == newItem.questions
        }

        companion object {
            /**
             * A single shared instance is the callback passed to the ListAdapter constructor.
             */
            val instance = ClassificationItemDiffCallback()
        }
    }
}

/*
 * Drives a questionnaire screen whose state holds question items, and tracks whether every
 * mandatory question is answered so that Next can be enabled. A chosen document is copied by the
 * photo repository and checked against every document already attached in the state. Only then is
 * it appended to the question at questionIndex. Answering a question feeds updateHiddenQuestions,
 * which recomputes the hide flags of questions depending on it and sends the item indices the view
 * must redraw. brisaRenFlow and questions are lateinit and must be assigned before back handling
 * or a document attach reaches them.
 */
package com.bravenor.ui.register.brisaren

import app.account.model.User
import androidx.lifecycle.viewModelScope
import app.bindings.AnswerSelectionHandler
import app.bindings.BrisaRenAnswerCallback
import app.bindings.FreeAnswerCallback
import kotlinx.coroutines.launch
import android.net.Uri
import app.ui3.BaseViewModel
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.register.brisaren.BrisaRenOptionHideChange
import com.bravenor.domain.model.register.brisaren.Test
import app.document.usecase.AuthenticationServiceHolder
import com.bravenor.app.document.usecase.CheckDocumentFileUseCase
import app.document.usecase.TestPhotoRepository
import java.io.File
import app.riskwarning.GetRiskWarningByLegalEntityUseCase
import app.signin.LogoutUseCase
import app.signin.UserSessionFactory

class BrisaRenViewModel(
    val observeUserUseCase: UserSessionFactory,
    val logoutUseCase: LogoutUseCase,
    private val copyPhotoToCacheUseCase: TestPhotoRepository,
    private val checkDocumentFileUseCase: CheckDocumentFileUseCase,
    val getRiskWarningByLegalEntityUseCase: GetRiskWarningByLegalEntityUseCase,
    private val setFilePickerOpenedUseCase: AuthenticationServiceHolder
) : BaseViewModel<BrisaRenState, BrisaRenAction>(initialState = BrisaRenState()) {

    lateinit var brisaRenFlow: BrisaRenFlow
    var errorCode: String? = null
    var uploadState: User? = null
    /**
     * Step 1 is the only step at which a back press with no error code may open a cancel dialog.
     * Any other value navigates straight back.
     */
    var flowStep = 0
    lateinit var brisaRen: Test
    lateinit var questions: List<BrisaRenState.BrisaRenItem>
    val pendingItems = mutableListOf<String>()

    /**
     * Position in questions that the next attached document goes to. While it is null, a validated
     * document is dropped without being attached.
     */
    var questionIndex: Int? = null
    var timestamp = 0L
    var query = ""

    /**
     * An empty item list yields false even with no mandatory questions, because all() on an empty
     * list is true and only the isNotEmpty check rules it out. A mandatory question counts as
     * answered by either a non-empty free answer or a non-empty selected answer id.
     */
    private fun areAllMandatoryAnswered(): Boolean {
        val items = stateFlow.value.items
        val mandatoryItems = items.filterIsInstance<BrisaRenState.BrisaRenItem.BrisaRenQuestionItem>()
            .filter {
                it.question.isFieldMandatory
            }
        return mandatoryItems.all {
            it.question.freeAnswer.isNullOrEmpty().not() || it.question.selectedAnswerId.isNullOrEmpty().not()
        } && items.isNotEmpty()
    }

    private suspend fun copyPhoto(uri: Uri) {
        when (val result = copyPhotoToCacheUseCase.copyPhotoToCache(uri)) {
            is TestPhotoRepository.Result.Success -> addDocumentPhoto(result.photo)
            is TestPhotoRepository.Result.Error -> sendAction(BrisaRenAction.ShowError(result.error))
        }
    }

    private suspend fun checkDocumentFile(file: File): Boolean {
        // The use case gets the documents of every question item, not only the one being edited,
        // so its checks see all attachments already in the state.
        val documentsList = stateFlow.value.items.filterIsInstance<BrisaRenState.BrisaRenItem.BrisaRenQuestionItem>()
            .flatMap { it.question.documentsList.orEmpty() }
        // Only Valid returns true. Each other outcome sends its own error action or dialog and
        // returns false, so addDocumentPhoto stops.
        return when (val result = checkDocumentFileUseCase(file, documentsList)) {
            is CheckDocumentFileUseCase.Result.Valid -> true
            is CheckDocumentFileUseCase.Result.Error -> {
                sendAction(BrisaRenAction.ShowError(result.exception))
                false
            }
            is CheckDocumentFileUseCase.Result.FileTooLarge -> {
                sendAction(BrisaRenAction.ShowFileTooLargeDialog)
                false
            }
            is CheckDocumentFileUseCase.Result.FileAlreadyExists -> {
                sendAction(BrisaRenAction.ShowFileAlreadyExistsDialog)
                false
            }
        }
    }

    private fun getItems(): List<BrisaRenState.BrisaRenItem> = stateFlow.value.items

    private suspend fun addDocumentPhoto(documentPhoto: DocumentPhoto) {
        val file = documentPhoto.path
        // Validation runs before questionIndex is read, so an invalid file reports its error even
        // when no question is selected.
        if (!checkDocumentFile(file)) return
        val index = questionIndex ?: return
        // The target comes from the questions list rather than the state items, and the cast fails
        // if that position is not a question item. documentsList is replaced by a new list holding
        // the old entries plus the photo.
        val question = questions[index] as BrisaRenState.BrisaRenItem.BrisaRenQuestionItem

        question.question.apply {
            documentsList = documentsList.orEmpty() + documentPhoto
        }
        setState { copy(isNextEnabled = areAllMandatoryAnswered()) }
        sendAction(BrisaRenAction.ShowUploadedDocument(index))
    }

    internal fun dispatchNextAction() {
        when {
            // brisaRenFlow is lateinit and is read only when there is no error code and flowStep
            // is 1. For example, flowStep 2 navigates back whatever the flow, while flowStep 1
            // with KYC_UPDATE shows the MisaLio cancel dialog.
            errorCode != null || flowStep != 1 -> {
                sendAction(BrisaRenAction.NavigateBack)
            }
            brisaRenFlow == BrisaRenFlow.RETAKE_FAILED_BRISAREN ->
                sendAction(BrisaRenAction.NavigateBack)
            brisaRenFlow == BrisaRenFlow.KYC_UPDATE -> sendAction(BrisaRenAction.ShowMisaLioCancelFlowDialog)
            else -> sendAction(BrisaRenAction.ShowCancelFlowDialog)
        }
    }

    fun updateHiddenQuestions(changedQuestion: BrisaRenState.BrisaRenItem.BrisaRenQuestionItem) {
        val items = getItems()
        // Seeded with the changed question's own index so that the view redraws it even when no
        // dependant changes. indexOf gives -1 if the question is not in the current items.
        val hiddenOrShownIndices = mutableSetOf(items.indexOf(changedQuestion))

        val brisaRenQuestions = getItems().filterIsInstance<BrisaRenState.BrisaRenItem.BrisaRenQuestionItem>()
        // Only direct dependants, those whose option names the changed question's widget in
        // depend, are recomputed. Questions depending on those are not visited here.
        val dependantQuestions =
            brisaRenQuestions.filter {
                val option = it.question.widgetOption as? BrisaRenOptionHideChange
                (option?.depend == changedQuestion.question.widgetName)
            }

        for (dependantQuestion in dependantQuestions + changedQuestion) {
            val option = dependantQuestion.question.widgetOption as? BrisaRenOptionHideChange ?: continue

            // The question this one depends on, if it declares change items
            val dependOnQuestion = when {
                option.depend != null -> {
                    val dependOnWidgetName = option.depend
                    (getItems().find {
                        it is BrisaRenState.BrisaRenItem.BrisaRenQuestionItem && it.question.widgetName == dependOnWidgetName &&
                            it.question.widgetOption is BrisaRenOptionHideChange &&
                            it.question.widgetOption.changeItems != null
                    } as BrisaRenState.BrisaRenItem.BrisaRenQuestionItem?)?.question
                }
                else -> null
            }

            val changeItem = when {
                option.depend != null -> {
                    val oWidgetName = dependantQuestion.question.widgetName
                    val changeItems = (dependOnQuestion?.widgetOption as? BrisaRenOptionHideChange)?.changeItems
                    dependOnQuestion?.let {
                        changeItems?.firstOrNull { it.name == oWidgetName }
                    }
                }
                else -> null
            }

            // Shown only when the answer of the question it depends on is among the item's values
            option.hide = when {
                // For example, if the parent's selected answer id is "x" and the change item named
                // after this question lists "x", hide becomes false. An answer outside the values,
                // or a missing change item, gives true. Without depend, hide is set to null and
                // the index is not added.
                option.depend != null -> when {
                    changeItem == null -> true
                    else ->
                        with(changeItem) {
                            when {
                                values.contains(dependOnQuestion?.selectedAnswerId) ||
                                    values.contains(dependOnQuestion?.selectedAnswerCode) -> false
                                else -> true
                            }
                        }
                }
                else -> null
            }
            if (option.hide != null) {
                hiddenOrShownIndices.add(items.indexOf(dependantQuestion))
            }
        }
        // The indices are sent only after every flag has been written, and Next is then recomputed
        // from the current state items.
        sendAction(BrisaRenAction.UpdateQuestionItems(hiddenOrShownIndices))
        setState { copy(isNextEnabled = areAllMandatoryAnswered()) }
    }

    /**
     * Set while the system file picker is open, so the session allows the longer background
     * timeout on return.
     */
    var isFileDialogOpened: Boolean
        get() = setFilePickerOpenedUseCase.authenticationService.wasBackgrounded
        set(value) {
            // The property has no backing field. The value lives on the service held by
            // setFilePickerOpenedUseCase, so anything holding that service sees the same flag.
            setFilePickerOpenedUseCase.authenticationService.wasBackgrounded = value
        }

    fun onDocumentChosen(uri: Uri) {
        // Copy, validation and attach all run in this coroutine, which viewModelScope cancels when
        // the view model is cleared.
        viewModelScope.launch { copyPhoto(uri) }
    }

    /**
     * These click handlers build a new handler object bound to this view model on every click and
     * call it at once.
     */
    fun onItemInfoClicked(item: BrisaRenState.BrisaRenItem.BrisaRenQuestionItem) = BrisaRenQuestionClickFunction(this)(item)

    fun onSelectAnswerClicked(position: Int) {
        AnswerSelectionHandler(0, this)(position)
    }

    fun onRadioAnswerClicked(position: Int, answer: String) = BrisaRenAnswerCallback(
        2, this, BrisaRenViewModel::class.java, "onRadioAnswerClicked", "onRadioAnswerClicked(ILjava/lang/String;)V", 0, 0,
    ).invoke(position, answer)

    fun onAddDocumentClicked(items: List<BrisaRenState.BrisaRenItem>, position: Int) = QuestionItemsUpdater(this)(items, position)

    fun onOptionalAnswerEntered(position: Int, answer: String) = FreeAnswerCallback(
        2, this, BrisaRenViewModel::class.java, "onOptionalAnswerEntered", "onOptionalAnswerEntered(ILjava/lang/String;)V", 0,
    ).invoke(position, answer)

    /** Opens live chat for the loaded user; before the user has loaded there is nobody to name. */
    fun onLiveChatClicked() {
        val user = uploadState ?: return
        sendAction(
            BrisaRenAction.NavigateToLiveChat(
                name = user.fullName,
                email = user.email.orEmpty(),
                liveChatGroupId = user.legalEntity.liveChatGroupId,
                screenName = "Screen=Appropriateness test Step %d".format(flowStep),
            ),
        )
    }

    companion object {}
}

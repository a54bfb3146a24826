/*
 * Runs the classification questionnaire screen. It reads the user's classification into state. It
 * loads the earlier test info, then the questions for the chosen test type, and flattens the
 * test's sections into the list of question items the screen shows. It tracks ticked declarations
 * and attached documents to decide whether the confirm button is enabled, then submits the answers
 * and uploads pending files. Loading is a chain (initialize, getPreviousTestInfo, getQuestions,
 * rebuildItems), each step running in the previous step's data callback. classificationTest is
 * lateinit and is set only in getQuestions, so rebuildItems, addDocumentPhoto, removePhoto and
 * submitTest must not run before questions arrive.
 */
package com.bravenor.ui.settings.classification

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.account.model.ClassificationFormState
import app.classification2.GetClassificationQuestionsUseCase
import app.classification2.GetClassificationTestInfoUseCase
import app.classification2.GetClassificationTestStatusUseCase
import app.classification2.UploadClassificationTestDocumentsUseCase
import app.document.usecase.AuthenticationServiceHolder
import com.bravenor.app.document.usecase.CheckDocumentFileUseCase
import app.document.usecase.FileDeleter
import app.document.usecase.TestPhotoRepository
import app.config.FeatureFlags
import app.signin.UserSessionFactory
import app.toolbar.MainToolbarMenuViewModel
import classification.ClassificationTestStatus
import classification.TestInfo
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.register.brisaren.TestSection
import registration2.SubmitTestAnswersUseCase
import classification.adapter.QuestionState
import ui.settings.classification.ClassificationAction
import ui.settings.classification.ClassificationState
import ui.settings.classification.getPreviousTestInfo as loadSubmittedTestInfo
import ui.settings.classification.onDocumentChosen
import java.io.File
import kotlinx.coroutines.launch

/**
 * Builds on MainToolbarMenuViewModel, which is given the session factory, the feature flags and an
 * empty ClassificationState; the user and observeUser used below come from that base.
 */
class ClassificationViewModel(
    observeUserUseCase: UserSessionFactory,
    val getClassificationQuestionsUseCase: GetClassificationQuestionsUseCase,
    val getClassificationTestStatusUseCase: GetClassificationTestStatusUseCase,
    val getClassificationTestInfoUseCase: GetClassificationTestInfoUseCase,
    private val submitTestAnswersUseCase: SubmitTestAnswersUseCase,
    val copyPhotoToCacheUseCase: TestPhotoRepository,
    private val checkDocumentFileUseCase: CheckDocumentFileUseCase,
    private val uploadClassificationTestDocumentsUseCase: UploadClassificationTestDocumentsUseCase,
    private val setFilePickerOpenedUseCase: AuthenticationServiceHolder,
    private val removeFileFromCacheUseCase: FileDeleter,
    featureFlags: FeatureFlags,
) : MainToolbarMenuViewModel<ClassificationState, ClassificationAction>(
    observeUserUseCase = observeUserUseCase,
    featureFlags = featureFlags,
    initialState = ClassificationState()
) {

    companion object {
        /**
         * The test type that switches the screen to its special mode: section headers, one
         * QuestionsList card per section, PDF documents and the separate submit rule in
         * isSubmitEnabled.
         */
        private const val TEST_TYPE_SUITABILITY = "4"

        /**
         * Substring looked for in a question's widgetName; a section with any matching question is
         * treated as a declaration section.
         */
        private const val QUESTION_WIDGET_DECLARATION = "_declaration"
    }

    /**
     * Set only to true, in updateToolbar; read through isProfessionalUser to make items read-only
     * and hide declarations.
     */
    private var professionalUser = false
    private var experiencedRetailUser = false
    /**
     * Position in items of the question waiting for a document, set by onAddDocumentClicked;
     * addDocumentPhoto returns early while it is null.
     */
    var selectedIndex: Int? = null
    /**
     * Assigned only in getQuestions; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var classificationTest: Test
    /**
     * Last info received in getPreviousTestInfo; its test type decides whether questions are
     * loaded.
     */
    private var infoTest: TestInfo? = null
    lateinit var submittedTestInfo: TestInfo
    /**
     * Flat list rebuilt by rebuildItems; selectedIndex and ShowAddedDocument refer to positions in
     * this list.
     */
    var items: List<QuestionState> = emptyList()
    /**
     * Ids of mandatory questions, gathered per section in rebuildItems; isSubmitEnabled needs
     * selectedQuestionIds to contain all of them, so an empty set never blocks.
     */
    private val requiredQuestionIds = mutableSetOf<String>()
    private val selectedQuestionIds = mutableSetOf<String>()
    /**
     * Last list given to onValidateData, reused when a declaration is toggled or a photo removed
     * so the button state can be recomputed without the screen.
     */
    var validationItems: List<QuestionState> = emptyList()

    /**
     * Set while a picker or another app is open for this screen, so the session allows the longer
     * background timeout on return.
     */
    var isNavigationInProgress: Boolean
        get() = setFilePickerOpenedUseCase.authenticationService.wasBackgrounded
        set(value) {
            // Stored on the authentication service, not in this ViewModel, so the flag survives
            // the screen's own lifecycle.
            setFilePickerOpenedUseCase.authenticationService.wasBackgrounded = value
        }
    /**
     * IMAGE by default; getQuestions switches it to PDF for the special test and
     * onAddDocumentClicked sets it per request.
     */
    var currentFileLoaderType = DocumentPhoto.Type.IMAGE
    /** The document picked last, handed back when its dialog is confirmed. */
    var documentUri: Uri? = null
    /**
     * Starts as the flow id and is then replaced by the last section's type in getQuestions.
     */
    var classificationType = ""
    /**
     * Pairs of test id and document still to upload; uploadPendingFiles drops each pair only after
     * it uploads, so after a failure the unsent pairs remain.
     */
    internal var currentFiles: MutableList<Pair<String, DocumentPhoto>> = arrayListOf()
    /**
     * Documents picked so far, handed to the file check so a new file is compared against them;
     * grows in addDocumentPhoto and shrinks in removePhoto.
     */
    private val selectedPhotos = arrayListOf<DocumentPhoto>()

    init {
        observeUser()
    }

    /**
     * Without a user nothing changes. Example: ELECTIVE_PROFESSIONAL puts ELECTIVE_PROFESSIONAL in
     * state and sets professionalUser; a null classification shows PENDING.
     */
    override fun updateToolbar() {
        val user = user ?: return
        val currentClassification = user.classificationFormState

        setState {
            copy(
                currentClassification = getCurrentClassification(currentClassification),
                legalEntity = this@ClassificationViewModel.user?.legalEntity
            )
        }

        // The flags only ever turn on; a later, lower classification leaves them set.
        if (currentClassification != null) {
            if (currentClassification == ClassificationFormState.PROFESSIONAL ||
                currentClassification == ClassificationFormState.ELECTIVE_PROFESSIONAL
            ) {
                professionalUser = true
            }
            if (currentClassification == ClassificationFormState.EXPERIENCED_RETAIL) {
                experiencedRetailUser = true
            }
        }
    }

    /**
     * Matches by enum name; null and any state not listed fall to PENDING.
     */
    private fun getCurrentClassification(classification: ClassificationFormState?): ClassificationFormState {
        return when (classification?.name) {
            ClassificationFormState.RETAIL.name -> {
                ClassificationFormState.RETAIL
            }
            ClassificationFormState.ELIGIBLE_COUNTERPARTY.name -> {
                ClassificationFormState.ELIGIBLE_COUNTERPARTY
            }
            ClassificationFormState.PROFESSIONAL.name -> {
                ClassificationFormState.PROFESSIONAL
            }
            ClassificationFormState.EXPERIENCED_RETAIL.name -> {
                ClassificationFormState.EXPERIENCED_RETAIL
            }
            ClassificationFormState.ELECTIVE_PROFESSIONAL.name -> {
                ClassificationFormState.ELECTIVE_PROFESSIONAL
            }
            else -> ClassificationFormState.PENDING
        }
    }

    fun isSubmitEnabled(items: List<QuestionState>): Boolean {
        // Special tests and the rest use different rules; both first require every mandatory
        // declaration to be ticked.
        val isSpecialTest = classificationType == TEST_TYPE_SUITABILITY
        val requiredQuestions = requiredQuestionIds
        val answeredQuestions = selectedQuestionIds

        if (isSpecialTest) {
            if (!answeredQuestions.containsAll(requiredQuestions)) return false

            // Non-list items pass; every QuestionsList needs at least one document and at least
            // one question whose answer code is not "-1". With no items at all, all returns true.
            return items.all { item ->
                if (item !is QuestionState.QuestionsList) return@all true
                item.documentsPhotos.isNotEmpty() &&
                    item.questions.any { it.selectedAnswerCode != "-1" }
            }
        }

        // From here on the rule counts Question items answered "1" and checks the answers in
        // CombinedQuestion cards.
        if (!answeredQuestions.containsAll(requiredQuestions)) return false

        var positiveDataAmount = 0
        var positiveAnswersWithDocsAmount = 0
        // Stays true only while no combined question has answer code "1".
        var negativeAnswersAvailable = true
        // Turns false when a combined question has neither an answer code nor a free answer.
        var isAllPhotoAdded = true

        items.forEach { item ->
            if (item is QuestionState.Question) {
                if (item.question.selectedAnswerCode == "1") {
                    positiveDataAmount++
                    if (item.documentsPhotos.isNotEmpty()) positiveAnswersWithDocsAmount++
                }
            }

            if (item is QuestionState.CombinedQuestion) {
                item.questions.forEach {
                    if (it.selectedAnswerCode == "1") negativeAnswersAvailable =
                        false

                    if (it.selectedAnswerCode.isNullOrEmpty() && it.freeAnswer.isNullOrEmpty()) {
                        isAllPhotoAdded = false
                    }
                }
            }
        }

        // Example: two Questions answered "1", both with documents, and no combined card give 2
        // and 2, negative still true, so enabled. One such Question takes the else branch and also
        // needs a combined answer of "1".
        val isSubmissionPossible = if (positiveAnswersWithDocsAmount == 2) {
            positiveDataAmount == positiveAnswersWithDocsAmount && (isAllPhotoAdded || negativeAnswersAvailable)
        } else {
            positiveDataAmount == positiveAnswersWithDocsAmount && isAllPhotoAdded && !negativeAnswersAvailable
        }

        // Without any positive answer that has documents the button stays disabled whatever else
        // holds.
        return positiveAnswersWithDocsAmount != 0 && isSubmissionPossible
    }

    /** The flow id is the test type (sub-category) the screen shows. */
    fun initialize(flowId: String) {
        // Must be set before loading, because both loads send it as the test type.
        classificationType = flowId
        loadClassificationTest()
    }

    fun loadClassificationTest() = viewModelScope.launch {
        getPreviousTestInfo()
    }

    fun updateFileState(fileState: ClassificationTestStatus) {
        setState {
            copy(
                classificationTestStatus = fileState
            )
        }
    }

    /**
     * Returns silently when the user has no legal entity. Questions load unless the user is
     * professional and the received test type is not the special one; failures go to
     * onSubmitFailed.
     */
    private suspend fun getPreviousTestInfo() {
        val companyId = user?.legalEntity?.id?.toString() ?: return
        getClassificationTestInfoUseCase(
            payload = GetClassificationTestInfoUseCase.Payload(
                companyId = companyId,
                testType = classificationType,
                onDataReceived = { testInfo ->
                    infoTest = testInfo
                    if (
                        (professionalUser && infoTest?.getTestType() != TEST_TYPE_SUITABILITY) ||
                        (infoTest?.getTestType() != TEST_TYPE_SUITABILITY &&
                            professionalUser && user?.hasTradeHistory == false)
                    ) return@Payload
                    getQuestions()
                },
                onError = ::onSubmitFailed,
            )
        )
    }

    /**
     * An empty section list leaves everything as it was. The last section's type, or empty text
     * when null, replaces classificationType and picks PDF or IMAGE; the test is stored before
     * rebuildItems because rebuildItems reads it.
     */
    private suspend fun getQuestions() {
        val companyId = user?.legalEntity?.id?.toString() ?: return
        getClassificationQuestionsUseCase(
            payload = GetClassificationQuestionsUseCase.Payload(
                companyId = companyId,
                testType = classificationType,
                onDataReceived = { test ->
                    if (test.sections.isEmpty()) return@Payload
                    classificationType = test.sections.last().type.orEmpty()
                    currentFileLoaderType = if (classificationType == TEST_TYPE_SUITABILITY) {
                        DocumentPhoto.Type.PDF
                    } else {
                        DocumentPhoto.Type.IMAGE
                    }

                    test.cleanUpSections()

                    classificationTest = test
                    rebuildItems()
                },
                onError = ::onSubmitFailed,
            ),
        )
    }

    /**
     * Cleared first because the list is built by appending section by section; mandatory ids are
     * added to a set, so repeated rebuilds do not duplicate them.
     */
    fun rebuildItems() {
        items = emptyList()

        val isSpecialTest = isSpecialTestType()

        classificationTest.sections.forEach { section ->
            requiredQuestionIds += section.questions.filter { it.isMandatory }.map { it.id }

            // Example for the special test: a plain section gives Header then one QuestionsList, a
            // declaration section gives no header and its Declaration items.
            items = if (isSpecialTest) {
                items + buildSectionDeclaration(section, isSpecialTest) +
                    buildSectionItems(section)
            } else {
                items + buildSectionItems(section)
            }
        }

        // State is updated once, after every section has been appended.
        setState {
            copy(questions = items)
        }
    }

    /**
     * Declaration sections get no header; every other section gets one with its name.
     */
    private fun buildSectionDeclaration(
        section: TestSection,
        isSpecialTest: Boolean,
    ) = if (isDeclarationSection(section)) {
        emptyList()
    } else {
        listOf(QuestionState.Header(section.name))
    }

    /**
     * Check order matters: a declaration section becomes Declaration items even in the special
     * test, and only non-special sections reach the question-count checks. Read-only follows
     * isProfessionalUser.
     */
    private fun buildSectionItems(section: TestSection): List<QuestionState> {
        return when {
            isDeclarationSection(section) -> {
                // Professional users see no declarations, so they have nothing to tick.
                if (isProfessionalUser()) {
                    return emptyList()
                }

                section.questions
                    .sortedBy { it.order }
                    .map {
                        QuestionState.Declaration(name = it.name, question = it)
                    }
            }
            // Special tests always support PDF
            isSpecialTestType() -> {
                listOf(
                    QuestionState.QuestionsList(
                        isReadOnly = isProfessionalUser(),
                        name = section.name,
                        questions = section.questions,
                        sectionIndex = section.order,
                        sectionId = section.id,
                        supportedType = DocumentPhoto.Type.PDF,
                    ),
                )
            }
            // If a section has multiple questions, put them in one card
            section.questions.size > 1 -> {
                // Non-special section with several questions: one CombinedQuestion card holding
                // all of them unsorted.
                listOf(
                    QuestionState.CombinedQuestion(
                        isReadOnly = isProfessionalUser(),
                        name = section.name,
                        questions = section.questions,
                    ),
                )
            }
            else -> {
                // One question, or none, in a non-special section: Question items sorted by order,
                // each keeping sectionId so added documents can be written back to the section.
                section.questions
                    .sortedBy { it.order }
                    .map { question ->
                        QuestionState.Question(
                            isReadOnly = isProfessionalUser(),
                            name = section.name,
                            question = question,
                            sectionId = section.id,
                            supportedType = DocumentPhoto.Type.PDF,
                        )
                    }
            }
        }
    }

    fun onValidateData(items: List<QuestionState>) {
        validationItems = items
        // Stores the list first so later toggles and removals recompute against the same items.
        setState { copy(isConfirmButtonEnabled = isSubmitEnabled(items)) }
    }

    /** Remembers which question wants a document and of what type, then opens the picker. */
    fun onAddDocumentClicked(itemPosition: Int, documentType: DocumentPhoto.Type) {
        selectedIndex = itemPosition
        currentFileLoaderType = documentType
        sendAction(ClassificationAction.NavigateToGallery(documentType))
    }

    fun saveDocument(uri: Uri) {
        // The chosen file is handled in viewModelScope; the uri is kept for the confirm dialog.
        documentUri = uri
        viewModelScope.launch { onDocumentChosen(uri) }
    }

    /** Submits the answers; the description shown beside the button is not part of the request. */
    fun onSubmitFields(description: String) {
        // Goes through handleAction, so this and the OnValidateData action take the same submit
        // path.
        handleAction(ClassificationAction.OnValidateData)
    }

    /** Handles the screen's own actions; any other action is passed on to the screen. */
    fun handleAction(action: ClassificationAction) {
        // A primary button with no uri does nothing; opening the test or the resubmitted form
        // resets the status to NOT_TAKEN.
        when (action) {
            is ClassificationAction.OnDialogPrimaryButtonClicked -> action.documentUri?.let { saveDocument(it) }
            ClassificationAction.OnValidateData -> viewModelScope.launch { submitTest() }
            ClassificationAction.NavigateToTest,
            ClassificationAction.OnNavigateToResubmittedForm -> updateFileState(ClassificationTestStatus.NOT_TAKEN)
            else -> sendAction(action)
        }
    }

    /** Sends the answers; once accepted, the submitted test is loaded and its documents uploaded. */
    private suspend fun submitTest() {
        // Progress stays on until onSubmitFailed or uploadPendingFiles turns it off.
        setState { copy(isInProgress = true) }
        // Sends the whole test, including each section's documentsList as kept by addDocumentPhoto
        // and removePhoto.
        when (val result = submitTestAnswersUseCase.submitAnswers(classificationTest)) {
            is SubmitTestAnswersUseCase.Result.Success -> loadSubmittedTestInfo()
            is SubmitTestAnswersUseCase.Result.Error -> onSubmitFailed(result.e)
        }
    }

    /**
     * A second tap on the same declaration unticks it. Until onValidateData has run,
     * validationItems is empty, so a non-special test stays disabled.
     */
    fun toggleQuestionSelection(selectedItem: QuestionState.Declaration) {
        val id = selectedItem.question.id
        if (selectedQuestionIds.contains(id)) {
            selectedQuestionIds.remove(id)
        } else {
            selectedQuestionIds.add(id)
        }

        setState {
            copy(
                isConfirmButtonEnabled = isSubmitEnabled(validationItems)
            )
        }
    }

    /**
     * A null widgetName counts as no match.
     */
    private fun isDeclarationSection(section: TestSection) =
        section.questions.any { it.widgetName?.contains(QUESTION_WIDGET_DECLARATION) ?: false }

    fun isSpecialTestType() = classificationType == TEST_TYPE_SUITABILITY

    /**
     * For the special test the read-only rule follows experiencedRetailUser, otherwise
     * professionalUser.
     */
    fun isProfessionalUser() = if (isSpecialTestType()) {
        experiencedRetailUser
    } else {
        professionalUser
    }

    /**
     * Shared by load, submit and upload failures: progress is cleared and the screen is asked to
     * show the error.
     */
    fun onSubmitFailed(exception: Exception) {
        setState {
            copy(isInProgress = false)
        }

        sendAction(ClassificationAction.ShowError(exception))
    }

    /**
     * Removed by equality from the picked list, so it no longer takes part in the file check. The
     * item's own documentsPhotos list is not changed here.
     */
    fun removePhoto(photo: DocumentPhoto) {
        selectedPhotos.remove(photo)
        // The photo is taken out of whichever section holds it, whatever item was picked last.
        classificationTest.sections
            .filter { photo in it.documentsList }
            .forEach { section -> section.documentsList -= photo }

        // The cache file is deleted in the background while the button state is recomputed at
        // once.
        viewModelScope.launch {
            removeFileFromCacheUseCase(photo.path)
        }
        setState { copy(isConfirmButtonEnabled = isSubmitEnabled(validationItems)) }
    }

    /**
     * The file check runs before the index is read, so a rejected file shows its dialog even with
     * no selected item.
     */
    suspend fun addDocumentPhoto(photo: DocumentPhoto) {
        val isValidFile = checkFile(photo.path)
        if (!isValidFile) return

        val index = selectedIndex ?: return

        if (isSpecialTestType()) {
            // The item at the index must be a QuestionsList for the special test and a Question
            // otherwise; any other type throws ClassCastException.
            val questionItem = (items[index] as QuestionState.QuestionsList)
            selectedPhotos.add(photo)

            // The section receives the item's whole documents list, so the section mirrors the
            // item after each addition.
            questionItem.documentsPhotos += photo
            classificationTest.sections
                .filter { it.id == questionItem.sectionId }
                .forEach { section ->
                    section.documentsList = questionItem.documentsPhotos
                }
        } else {
            val questionItem = (items[index] as QuestionState.Question)
            selectedPhotos.add(photo)

            questionItem.documentsPhotos += photo
            classificationTest.sections
                .filter { it.id == questionItem.sectionId }
                .forEach { section ->
                    section.documentsList = questionItem.documentsPhotos
                }
        }

        // Sends the index so the screen can refresh that one item.
        sendAction(ClassificationAction.ShowAddedDocument(index))
    }

    /**
     * Only Valid passes; each rejection sends its own dialog or error and returns false.
     */
    private suspend fun checkFile(file: File): Boolean {
        val fileCheckResult = checkDocumentFileUseCase(file, selectedPhotos)
        return when (fileCheckResult) {
            is CheckDocumentFileUseCase.Result.Valid -> true
            is CheckDocumentFileUseCase.Result.FileAlreadyExists -> {
                sendAction(ClassificationAction.ShowFileAlreadyExistsDialog)
                false
            }
            is CheckDocumentFileUseCase.Result.FileTooLarge -> {
                sendAction(ClassificationAction.ShowFileTooLargeDialog)
                false
            }
            is CheckDocumentFileUseCase.Result.Error -> {
                sendAction(ClassificationAction.ShowError(fileCheckResult.exception))
                false
            }
        }
    }

    /**
     * Uploads each pending document with the id of the test it belongs to; the first failure stops
     * the upload and is shown. Once all are sent the received dialog is shown.
     */
    suspend fun uploadPendingFiles() {
        // Iterates over a copy so removing pairs from currentFiles inside the loop cannot break
        // the iteration.
        for ((testId, photo) in currentFiles.toList()) {
            val result = uploadClassificationTestDocumentsUseCase.uploadDocuments(photo, testId)
            if (result is UploadClassificationTestDocumentsUseCase.UploadClassificationTestDocumentsResult.Error) {
                // Stops at the first error; the failed pair and later ones stay in currentFiles.
                onSubmitFailed(result.e)
                return
            }
            currentFiles.remove(testId to photo)
        }
        // With nothing pending the loop is skipped and the received dialog shows at once.
        setState { copy(isInProgress = false) }
        sendAction(ClassificationAction.ShowApplicationReceivedDialog)
    }

    /**
     * Unlike removePhoto, only sections whose id equals the given id lose the document.
     */
    private fun removePhotoFromSection(photo: DocumentPhoto, id: String) {
        classificationTest.sections
            .filter { it.id == id }
            .forEach { section -> section.documentsList -= photo }
    }
}

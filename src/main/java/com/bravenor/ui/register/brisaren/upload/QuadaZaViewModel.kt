/*
 * Drives submitting a test's answers, then uploading its attached photos one at a time, and ends
 * with a pass or fail status check. submitBrisaRen posts the answers, fetches the submitted id,
 * flattens every question's photos into documents and starts showDocument at index 0. Each
 * successful upload moves to the next index until the last one, and then checkBrisaRenStatus picks
 * the navigation action. State changes go through the two reducer classes, while outcomes leave as
 * actions. brisaRen and brisaRenFlow must be set before submitting.
 */
package com.bravenor.ui.register.brisaren.upload

import quadaza.QuadaZaStep
import androidx.lifecycle.viewModelScope
import app.account.model.User
import app.signin.UserSessionFactory
import app.ui3.BaseViewModel
import app.usecase.GetBrisaRenStatusUseCase
import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.DocumentPhoto
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.register.brisaren.TestQuestion
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import registration2.GetSubmittedBrisaRenIdUseCase
import registration2.SubmitTestAnswersUseCase
import registration2.UploadBrisaRenDocumentUseCase

class QuadaZaViewModel(
    private val submitTestAnswersUseCase: SubmitTestAnswersUseCase,
    private val getSubmittedBrisaRenIdUseCase: GetSubmittedBrisaRenIdUseCase,
    val observeUserUseCase: UserSessionFactory,
    internal val uploadBrisaRenDocumentUseCase: UploadBrisaRenDocumentUseCase,
    private val getBrisaRenStatusUseCase: GetBrisaRenStatusUseCase,
) : BaseViewModel<QuadaZaState, QuadaZaAction>(QuadaZaState()) {

    /**
     * Pairs of question id and photo, in section order and then question order. The list is
     * rebuilt on every successful submit and indexed by showDocument.
     */
    internal lateinit var documents: ArrayList<Pair<String, DocumentPhoto>>
    lateinit var brisaRen: Test
    lateinit var brisaRenFlow: BrisaRenFlow
    /**
     * Set from the id lookup after submission. showDocument throws through requireNotNull if it is
     * still null.
     */
    internal var submittedBrisaRenId: String? = null
    internal var isSubmitLaunched = false
    var user: User? = null

    init {
        // Takes only the first user emission. Until it arrives, user is null, and
        // checkBrisaRenStatus treats that like a non-UK/EU user and navigates to success.
        viewModelScope.launch {
            user = observeUserUseCase.create().first()
        }
    }

    /**
     * JVM name changed so it does not clash with the setter generated for the public lateinit
     * property of the same name.
     */
    @JvmName("setBrisaRenTo")
    fun setBrisaRen(brisaRen: Test) {
        this.brisaRen = brisaRen
    }

    @JvmName("setBrisaRenFlowTo")
    fun setBrisaRenFlow(brisaRenFlow: BrisaRenFlow) {
        this.brisaRenFlow = brisaRenFlow
    }

    /**
     * setBrisaRen and setBrisaRenFlow must be called first, or the lateinit reads throw.
     */
    fun submitBrisaRen() = viewModelScope.launch {
        // Marks the answers step as in progress before the network call.
        setState {
            copy(inProgressType = QuadaZaStep.ANSWERS)
        }
        when (val result = submitTestAnswersUseCase.submitAnswers(brisaRen)) {
            is SubmitTestAnswersUseCase.Result.Success -> {
                // The id lookup runs in its own coroutine, so the outer coroutine ends once this
                // one is launched.
                viewModelScope.launch {
                    when (val submittedIdResult = getSubmittedBrisaRenIdUseCase()) {
                        is GetSubmittedBrisaRenIdUseCase.SubmittedBrisaRenIdResult.Error -> {
                            sendAction(
                                QuadaZaAction.ShowSubmitBrisaRenError(
                                    submittedIdResult.e,
                                ),
                            )
                        }

                        is GetSubmittedBrisaRenIdUseCase.SubmittedBrisaRenIdResult.Success -> {
                            submittedBrisaRenId = submittedIdResult.brisaRenId

                            // Replaces any list from an earlier submit, so indices start from 0
                            // again.
                            documents = arrayListOf()

                            val questions = arrayListOf<TestQuestion>()
                            brisaRen.sections.forEach { testSection ->
                                questions.addAll(testSection.questions)
                            }
                            documents.addAll(
                                questions.flatMap { question ->
                                    question.documentsList.map { documentPhoto ->
                                        question.id to documentPhoto
                                    }
                                },
                            )
                            // With no photos, the upload phase is skipped and the status check
                            // runs at once.
                            if (documents.isEmpty()) {
                                checkBrisaRenStatus()
                            } else {
                                showDocument(0)
                            }
                        }
                    }
                }
            }

            is SubmitTestAnswersUseCase.Result.Error -> {
                val exception = result.e
                // A retake-cooldown API code gets its own action. Every other failure, API or not,
                // shows the generic submit error.
                if (exception is ApiErrorException &&
                    exception.error.code == BRISAREN_RETAKE_LIMIT_ERROR_CODE
                ) {
                    sendAction(QuadaZaAction.ShowRetakeBrisaRenError(exception))
                } else {
                    sendAction(QuadaZaAction.ShowSubmitBrisaRenError(exception))
                }
            }
        }
    }

    fun showDocument(step: Int) {
        viewModelScope.launch {
            // Progress is updated before the upload, so the state already reports this step while
            // it is running.
            setState(DocumentsStepUpdate(step = step, viewModel = this@QuadaZaViewModel))

            // step must be a valid index. Callers start at 0 and advance only while step is below
            // the last index.
            val documentPair = documents[step]
            val questionId = documentPair.first
            val documentPhoto = documentPair.second

            // Example: question "q7" with photo "passport.jpg" gives "q7---passport.jpg"; this
            // name is also the error key.
            val fileName = "$questionId---${documentPhoto.name}"
            // On failure the chain stops at this step and nothing retries. Resuming means calling
            // showDocument again with the same step.
            when (val result = uploadBrisaRenDocumentUseCase(
                photo = documentPhoto,
                testId = requireNotNull(submittedBrisaRenId),
                questionId = questionId,
            )) {
                is UploadBrisaRenDocumentUseCase.UploadResult.Success -> {
                    // Example: with 3 documents, steps 0 and 1 move on to the next step, and step
                    // 2 runs the status check. Each move launches a fresh coroutine.
                    if (step < documents.size - 1) {
                        showDocument(step + 1)
                    } else {
                        checkBrisaRenStatus()
                    }
                }
                is UploadBrisaRenDocumentUseCase.UploadResult.Error ->
                    setState(ErrorStateUpdate(errorKey = fileName, error = result.e))
            }
        }
    }

    fun checkBrisaRenStatus() {
        // Only the registration and failed-test retake flows consult the status, and only for UK
        // or EU users. Every other case navigates straight to success.
        if (brisaRenFlow == BrisaRenFlow.REGISTRATION ||
            brisaRenFlow == BrisaRenFlow.RETAKE_FAILED_BRISAREN
        ) {
            when (user?.legalEntity) {
                in listOf(LegalEntity.UK, LegalEntity.EU) -> {
                    viewModelScope.launch {
                        sendAction(
                            when (val result = getBrisaRenStatusUseCase.execute()) {
                                is GetBrisaRenStatusUseCase.Result.Passed -> {
                                    QuadaZaAction.NavigateToSuccess
                                }
                                is GetBrisaRenStatusUseCase.Result.TestFailed -> {
                                    QuadaZaAction.NavigateToFailure(
                                        result.isClientVulnerable,
                                    )
                                }
                                is GetBrisaRenStatusUseCase.Result.Error -> {
                                    QuadaZaAction.ShowCheckBrisaRenError(result.e)
                                }
                            },
                        )
                    }
                }
                else -> sendAction(QuadaZaAction.NavigateToSuccess)
            }
        } else {
            sendAction(QuadaZaAction.NavigateToSuccess)
        }
    }

    companion object {
        /**
         * Compared with the API error code of a failed submit to detect the retake cooldown.
         */
        private const val BRISAREN_RETAKE_LIMIT_ERROR_CODE = "client_test_resubmission_on_cooldown"
    }
}

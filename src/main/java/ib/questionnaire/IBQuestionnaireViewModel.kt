/*
 * Drives a four-step questionnaire over a shared Test whose flattened questions are split into
 * steps by their codes. The answer methods write into those question objects directly, then reload
 * the current step's questions and push a refresh reducer. Submitting runs in sequence: set the
 * progress flag, submit the answers, poll the user's IB programs, pick one, look up its referral
 * URL, and navigate to the thank-you page. State changes go through setState with reducer
 * functions, and one-off events go through sendAction.
 */
package ib.questionnaire

import app.account.model.User
import brisaren.flattenQuestions
import app.ib.GetIbReferralUrlUseCase
import app.ib.PollUserIbProgramsUseCase
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import app.signin.UserSessionFactory
import androidx.lifecycle.viewModelScope
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.CompleteUserIbProgram
import com.bravenor.domain.model.ib.IbScheme
import com.bravenor.domain.model.ib.UserIbProgram
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.domain.model.register.brisaren.TestAnswer
import com.bravenor.domain.model.register.brisaren.TestQuestion
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import registration2.SubmitTestAnswersUseCase

class IBQuestionnaireViewModel(
    private val submitTestAnswersUseCase: SubmitTestAnswersUseCase,
    private val pollUserIbProgramsUseCase: PollUserIbProgramsUseCase,
    private val getIbReferralUrlUseCase: GetIbReferralUrlUseCase,
    private val observeUserUseCase: UserSessionFactory,
) : BaseViewModel<IBQuestionnaireState, QuestionnaireAction>(IBQuestionnaireState()) {

    /**
     * All step getters and answer methods read this object. While it is null, every getter returns
     * an empty list and the answer methods change nothing.
     */
    var test: Test? = null
    var ibScheme: IbScheme? = null
    /**
     * Only onSupportClicked fills this in. Until then, the referral URL request uses the fallback
     * domain.
     */
    private var userProfile: User? = null
    /**
     * selectSingleChoice compares this value against question ids, not question codes.
     */
    var referralCode: String? = null
    /**
     * Valid values are 1 to 4. loadQuestionsForStep ignores any other value, and goBack never
     * moves below 1.
     */
    var currentStep: Int = STEP_ONE

    /**
     * Runs only after a successful submission. The progress flag is cleared first on both the
     * error and the success path, so the loading indicator stops whatever the outcome.
     */
    private suspend fun pollRegisteredIbCode() {
        val ibPrograms = pollUserIbProgramsUseCase()
        when (ibPrograms) {
            is UseCase.Result.Error -> {
                setState(ClearSubmittingState)
                sendAction(QuestionnaireAction.ShowError(ibPrograms.exception))
            }

            is UseCase.Result.Success -> {
                setState(ClearSubmittingState)
                val ibProgram = if (ibPrograms.output.isNotEmpty()) {
                    // Prefer the program of the selected scheme, otherwise take the first one
                    val selectedIbProgram =
                        if (ibPrograms.output.any { it.mainIbScheme == ibScheme }) {
                            ibPrograms.output.first {
                                it.mainIbScheme == ibScheme
                            }
                        } else {
                            ibPrograms.output.first()
                        }
                    UserIbProgram(
                        mainIbScheme = selectedIbProgram.mainIbScheme,
                        code = selectedIbProgram.code,
                        isDefaultCommissionPlan = selectedIbProgram.isDefaultCommissionPlan,
                    )
                } else {
                    null
                }
                if (ibProgram != null) {
                    // Navigation happens in a separate coroutine, so this method returns before
                    // the referral URL lookup finishes.
                    viewModelScope.launch {
                        val getIbUrlUseCaseParams = GetIbReferralUrlUseCase.Params(
                            domain = userProfile?.legalEntity?.domain ?: "https://secure.broker.example",
                            ibCode = ibProgram.code,
                        )
                        val referralUrl = getIbReferralUrlUseCase(getIbUrlUseCaseParams)
                        // A failed URL lookup does not block navigation; the referral URL simply
                        // becomes an empty string.
                        sendAction(
                            QuestionnaireAction.NavigateToThankYouPage(
                                CompleteUserIbProgram(
                                    userIbProgram = ibProgram,
                                    referralUrl = (referralUrl as? UseCase.Result.Success)?.output
                                        .orEmpty(),
                                ),
                            ),
                        )
                    }
                } else {
                    // A successful response with no programs is reported as a generic API error.
                    sendAction(QuestionnaireAction.ShowError(ApiErrorException()))
                }
            }
        }
    }

    /**
     * Each step uses exactly one question filter. The filters do not depend on any answers, so a
     * reload always returns the same questions for a given step.
     */
    fun loadQuestionsForStep() {
        when (currentStep) {
            STEP_ONE -> setState(
                SetStepQuestions(getOtherBrokersQuestions()),
            )

            STEP_TWO -> setState(
                SetStepQuestions(getClientQuestions()),
            )

            STEP_THREE -> setState(
                SetStepQuestions(getMarketingQuestions()),
            )

            STEP_FOUR -> setState(
                SetStepQuestions(getFeeQuestions()),
            )
        }
    }

    /**
     * Four codes are matched by prefix, so suffixed variants are included, while IB_CONFIRMATION
     * has to match exactly.
     */
    fun getFeeQuestions(): List<TestQuestion> {
        return if (test != null) {
            test?.flattenQuestions()?.filter { question ->
                question.code?.startsWith("IB_FEES_AGREED") == true ||
                    question.code?.startsWith("IB_MULTITIER_FEES_AGREED") == true ||
                    question.code?.startsWith("IB_AGREEMENT_CONFIRMED") == true ||
                    question.code?.startsWith("IB_MULTITIER_AGREEMENT_CONFIRMED") == true ||
                    question.code == "IB_CONFIRMATION"
            }
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Step one shows these two questions, in the order they appear in the flattened test.
     */
    fun getOtherBrokersQuestions(): List<TestQuestion> {
        return if (test != null) {
            test?.flattenQuestions()?.filter { question ->
                question.code == "IB_IN_OTHER_BROKERS" ||
                    question.code == "SPECIFY_WHICH_BROKERS"
            }
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Step three shows these two marketing questions.
     */
    fun getMarketingQuestions(): List<TestQuestion> {
        return if (test != null) {
            test?.flattenQuestions()?.filter { question ->
                question.code == "MARKETING_CHANNELS" ||
                    question.code == "SHARE_ALL_MARKETING_CHANNELS"
            }
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    /**
     * Step two shows these three question codes.
     */
    fun getClientQuestions(): List<TestQuestion> {
        return if (test != null) {
            test?.flattenQuestions()?.filter { question ->
                question.code == "HOW_MANY_CLIENTS" ||
                    question.code == "EXPECTED_DEPOSIT_PER_REFERRED_CLIENT" ||
                    question.code == "HOW_MANY_SUB_IDS"
            }
                ?: emptyList()
        } else {
            emptyList()
        }
    }

    fun showError(title: String, message: String) {
        sendAction(QuestionnaireAction.NavigateToInfoDialog(title, message))
    }

    /**
     * The question is found by its code. If answerName matches no answer, the id and code are set
     * to null but the name is still stored. The step is then reloaded and RefreshStepState is
     * applied so the view shows the new selection.
     */
    fun selectAnswer(questionCode: String, answerName: String) {
        val currentQuestion = test?.flattenQuestions()?.find { it.code == questionCode }
        val answer = currentQuestion?.answers?.find { it.name == answerName }
        currentQuestion?.selectedAnswerId = answer?.id
        currentQuestion?.selectedAnswerCode = answer?.code
        currentQuestion?.selectedAnswerName = answerName
        loadQuestionsForStep()
        setState(RefreshStepState(this))
    }

    /** Applies the answer picked in the single choice dialog to the question it was opened for. */
    fun selectSingleChoice(selectedIndex: Int) {
        // Returns silently if no question id equals referralCode or the question has no code.
        // selectedIndex follows the order of question.answers, so index 1 selects the second
        // answer's name.
        val question = test?.flattenQuestions()?.find { it.id == referralCode } ?: return
        val questionCode = question.code ?: return
        selectAnswer(questionCode, answerNames(question.answers)[selectedIndex])
    }

    /**
     * The whole selection list is replaced, not merged with the earlier one.
     */
    fun answerMultipleSelect(questionCode: String, answer: List<String>) {
        val currentQuestion = test?.flattenQuestions()?.find { it.code == questionCode }
        currentQuestion?.multiSelectAnswer = answer
        loadQuestionsForStep()
        setState(RefreshStepState(this))
    }

    fun answerFreeText(questionCode: String, s: String?) {
        val currentQuestion = test?.flattenQuestions()?.find { it.code == questionCode }
        // An empty string is stored as null, so clearing the field and passing null have the same
        // effect.
        currentQuestion?.freeAnswer = s?.takeIf { it.isNotEmpty() }
        loadQuestionsForStep()
        setState(RefreshStepState(this))
    }

    /**
     * On success the progress flag stays set until pollRegisteredIbCode clears it. On a submission
     * error it is cleared here, before the error is shown.
     */
    fun submitTest() {
        viewModelScope.launch {
            setState(SetSubmittingState)
            test?.let { validatedTest ->
                val result = submitTestAnswersUseCase.submitAnswers(validatedTest)
                when (result) {
                    is SubmitTestAnswersUseCase.Result.Success -> {
                        pollRegisteredIbCode()
                    }

                    is SubmitTestAnswersUseCase.Result.Error -> {
                        setState(ClearSubmittingState)
                        sendAction(QuestionnaireAction.ShowError(result.e))
                    }
                }
            }
        }
    }

    /**
     * The user is loaded from the first emission of the session flow and cached. The later
     * referral URL request reuses that cached user.
     */
    fun onSupportClicked() {
        viewModelScope.launch {
            if (userProfile == null) {
                userProfile = observeUserUseCase.create().first()
            }
            userProfile?.let { user ->
                sendAction(
                    QuestionnaireAction.NavigateToLiveChat(
                        visitorName = user.fullName,
                        visitorEmail = user.email.orEmpty(),
                        groupId = user.legalEntity.liveChatGroupId,
                    ),
                )
            }
        }
    }

    fun goBack() {
        when {
            // Goes back one step: StateUpdate copies the new step number into the state before
            // that step's questions are reloaded.
            currentStep > STEP_ONE -> {
                currentStep -= STEP_ONE
                setState(StateUpdate(this))
                loadQuestionsForStep()
            }

            else -> {
                // At step one, every question's selection is reset before leaving. map is used
                // only for its side effect here, and its result is discarded.
                test?.let {
                    it.flattenQuestions().map { testQuestion ->
                        testQuestion.resetSelectedAnswer()
                    }
                }
                sendAction(QuestionnaireAction.NavigateBack)
            }
        }
    }

    companion object {
        private const val STEP_ONE = 1
        private const val STEP_TWO = 2
        private const val STEP_THREE = 3
        private const val STEP_FOUR = 4
        /**
         * Returns the answer names in the same order as the answers, which lets selectSingleChoice
         * index into them.
         */
        fun answerNames(list: List<TestAnswer>) = list.map { it.name } as ArrayList<String>
    }
}

package app.ui.register

import androidx.lifecycle.viewModelScope
import app.contract.LocaleProvider
import app.ui3.BaseViewModel
import app.usecase2.UseCase
import com.bravenor.domain.model.register.brisaren.Test
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import kotlinx.coroutines.launch
import registration2.GetBrisaRenQuestionsUseCase

/**
 * Loads the AP test questions while the intro is shown, so the primary button can move on to the
 * test without waiting when the load is already done.
 */
class BrisaRenIntroViewModel(
    private val getBrisaRenQuestionsUseCase: GetBrisaRenQuestionsUseCase,
    private val localeProvider: LocaleProvider,
) : BaseViewModel<BrisaRenIntroState, IntroAction>(BrisaRenIntroState()) {

    var brisaRenFlow: BrisaRenFlow = BrisaRenFlow.REGISTRATION
    var test: Test? = null
    var loadingState: DocumentViewState = DocumentViewState.LOADING_BACKGROUND

    init {
        fetchBrisaRenQuestions()
    }

    /**
     * A load started by the button (foreground) navigates on as soon as the questions arrive; a
     * background load only stores them.
     */
    fun fetchBrisaRenQuestions() {
        val isForeground = loadingState == DocumentViewState.LOADING_FOREGROUND ||
            loadingState == DocumentViewState.ERROR
        loadingState =
            if (isForeground) DocumentViewState.LOADING_FOREGROUND else DocumentViewState.LOADING_BACKGROUND
        setState { copy(isInProgress = isForeground) }
        viewModelScope.launch {
            when (val result = getBrisaRenQuestionsUseCase(localeProvider.getLanguage())) {
                is UseCase.Result.Success -> {
                    test = result.output
                    val navigate = loadingState == DocumentViewState.LOADING_FOREGROUND
                    loadingState = DocumentViewState.SUCCESS
                    setState { copy(isInProgress = false) }
                    if (navigate) sendAction(IntroAction.NavigateToNextStep(result.output))
                }
                is UseCase.Result.Error -> {
                    loadingState = DocumentViewState.ERROR
                    setState { copy(isInProgress = false) }
                    sendAction(IntroAction.ShowError(result.exception))
                }
            }
        }
    }

    fun onPrimaryButtonClicked() {
        when (loadingState) {
            DocumentViewState.ERROR -> fetchBrisaRenQuestions()
            DocumentViewState.SUCCESS -> test?.let { sendAction(IntroAction.NavigateToNextStep(it)) }
            else -> {
                loadingState = DocumentViewState.LOADING_FOREGROUND
                setState { copy(isInProgress = true) }
            }
        }
    }

    /**
     * Leaving the test during registration goes back to login; any other flow returns to the
     * dashboard.
     */
    fun navigateOutOfBrisaRenFlow() {
        if (brisaRenFlow == BrisaRenFlow.REGISTRATION) {
            sendAction(IntroAction.NavigateBackToLogin)
        } else {
            sendAction(IntroAction.NavigateBackToDashboard)
        }
    }
}

/*
 * Draws the questionnaire screen from the view model's state flow. The state is collected as
 * Compose state, so each new state redraws the screen, and the current step number picks which of
 * four question lists is shown. User actions go back to the view model through callback objects
 * that each wrap it, so the screen keeps no state of its own. The progress bar and the Next
 * button's enabled flag both follow isInProgress.
 */
package app.brisaren.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.AppTheme.ColorsLocal
import app.theme.AppTheme.TypographyLocal
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.bodyMediumStyle
import app.ui2.Button
import app.ui2.StepIndicator
import com.bravenor.R
import ib.questionnaire.IBQuestionnaireViewModel

/**
 * The IB registration questionnaire: the step bar, the questions of the current step and Next,
 * which moves to the following step or, after the last one, submits the answers.
 */
@Composable
fun BrisaRenIntroScreen(viewModel: IBQuestionnaireViewModel) {
    val state by viewModel.stateFlow.collectAsState()
    // The first step's questions are loaded once; later steps are loaded by Next.
    LaunchedEffect(Unit) { viewModel.loadQuestionsForStep() }
    // Steps 1 to 3 pick their own list, and any other number falls back to the fourth list. For
    // example, currentStep 4, 0 or 5 all show stepFourQuestions.
    val questions = when (state.currentStep) {
        1 -> state.stepOneQuestions
        2 -> state.stepTwoQuestions
        3 -> state.stepThreeQuestions
        else -> state.stepFourQuestions
    }.items

    Column(modifier = Modifier.fillMaxSize().background(ColorsLocal.current.background)) {
        // The progress value is always 1f; only steps and currentStep come from the state.
        StepIndicator(
            modifier = Modifier,
            steps = state.totNumberOfSteps,
            currentStep = state.currentStep,
            progress = 1f,
        )
        // weight(1f) gives the questions all the height left after the indicator, the progress bar
        // and the button are measured, so the button stays at the bottom of the column.
        ShowQuestions(
            modifier = Modifier.weight(1f),
            questions = questions,
            style = TypographyLocal.current.bodyMediumStyle,
            onSingleAnswerSelected = SelectAnswerLambda(viewModel),
            onFreeAnswerEntered = ClearAnswerLambda(viewModel),
            onMultiAnswerSelected = SelectAnswersLambda(viewModel),
            onLinkClicked = OpenUrlLambda(viewModel),
            onInfoClicked = ShowAlertLambda(viewModel),
            onQuestionIdClicked = SelectQuestionLambda(viewModel),
        )
        if (state.isInProgress) {
            LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
        }
        // Next is disabled while a request is in progress, even when isNextButtonEnabled is true,
        // so a second tap cannot start another request while the first one runs.
        Button(
            modifier = Modifier.padding(LocalPaddings.current.padding16),
            text = stringResource(R.string.common_next),
            enabled = state.isNextButtonEnabled && !state.isInProgress,
            onClick = RetryLambda(viewModel),
        )
    }
}

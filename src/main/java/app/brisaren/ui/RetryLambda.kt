package app.brisaren.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ib.questionnaire.IBQuestionnaireViewModel
import ib.questionnaire.StateUpdate
import kotlin.jvm.internal.Lambda

class RetryLambda(val viewModel: IBQuestionnaireViewModel) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        // Move on to the next step, or submit the test once the last step is reached
        if (this.viewModel.currentStep < 4) {
            val ibQuestionnaireViewModel = this.viewModel
            ibQuestionnaireViewModel.currentStep = ibQuestionnaireViewModel.currentStep + 1
            // The state is pushed before loading so observers see the new step first.
            this.viewModel.setState(StateUpdate(this.viewModel))
            this.viewModel.loadQuestionsForStep()
            return
        }
        // Submission runs in viewModelScope, so it is cancelled if the view model is cleared.
        this.viewModel.submitTest()
    }
}

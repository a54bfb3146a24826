/*
 * Loads the test questions for the user's legal entity and the current classification type. It
 * stores them in classificationTest, with the sections sorted by TestSectionOrderComparator, then
 * starts the status check in a new coroutine. Nothing happens when user is null, and failures go
 * to onSubmitFailed.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import androidx.lifecycle.viewModelScope
import app.classification2.TestQuestionsRepository
import app.settings.tab.TestSectionOrderComparator
import kotlinx.coroutines.launch

suspend fun ClassificationViewModel.getTestQuestions() {
    user?.let { user ->
        when (val result = getClassificationQuestionsUseCase.getQuestions(user.legalEntity.id.toString(), classificationType)) {
            is TestQuestionsRepository.TestQuestionsResult.Success -> {
                classificationTest = result.test
                // The sections are kept sorted by their order.
                classificationTest = classificationTest.copy(sections = classificationTest.sections.sortedWith(TestSectionOrderComparator()))
                // The status check is launched and not awaited, so this function returns before
                // the status is known; classificationTest is set first because later steps read
                // its sections.
                viewModelScope.launch {
                    getClassificationTestStatus()
                }
            }
            is TestQuestionsRepository.TestQuestionsResult.Failure -> {
                onSubmitFailed(result.error)
            }
        }
    }
}

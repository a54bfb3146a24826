/*
 * Restores a submitted test into the question items and decides what the screen does next. It
 * stores the result in submittedTestInfo and builds currentFiles from the sections of
 * classificationTest, so getTestQuestions must have set classificationTest first. For professional
 * users, the saved answers are copied into the mutable items, then the status becomes read-only
 * and the cards are locked. Other users see the application-received dialog when no documents are
 * pending; otherwise uploadPendingFiles starts. Nothing runs when user is null, and a failure goes
 * to onSubmitFailed.
 */
package ui.settings.classification

import com.bravenor.ui.settings.classification.ClassificationViewModel
import androidx.lifecycle.viewModelScope
import app.classification2.ClassificationTestRepository
import classification.ClassificationTestStatus
import classification.adapter.QuestionState
import com.bravenor.domain.model.register.brisaren.BrisaRenType
import kotlinx.coroutines.launch

suspend fun ClassificationViewModel.getPreviousTestInfo() {
    user?.let { user ->
        when (val result = getClassificationTestInfoUseCase.getTestInfo(user.legalEntity.id.toString(), classificationType)) {
            is ClassificationTestRepository.TestInfoResult.Success -> {
                submittedTestInfo = result.info
                // Makes one pair per document across all sections, each pairing the submitted test
                // id with the file; sections with empty lists add nothing.
                currentFiles = classificationTest.sections
                    .filter { it.documentsList.isNotEmpty() }
                    .flatMap { it.documentsList.map { file -> Pair(submittedTestInfo.id, file) } }.toMutableList()

                if (isProfessionalUser()) {
                    if (isSpecialTestType()) {
                        // Special tests match answers to the questions of each QuestionsList by
                        // name. Every QuestionsList item gets the submitted documents. An answer
                        // whose name matches no question changes nothing.
                        for (section in submittedTestInfo.sections) {
                            for (item in section.answers) {
                                for (uiItem in items) {
                                    if (uiItem is QuestionState.QuestionsList) {
                                        uiItem.uploadedDocumentsList = submittedTestInfo.documents
                                        for (question in uiItem.questions) {
                                            if (item.question.name == question.name) {
                                                question.selectedAnswerName = item.answer.name
                                            }
                                        }
                                    }
                                }
                            }
                        }

                        setState {
                            showItems()
                        }
                    } else {
                        // Leaves out answers from sections whose name contains "Confirmation", so
                        // that the answer at each index lines up with the item at the same index.
                        // answersAll[index] throws if there are fewer answers than the index of a
                        // Question item needs.
                        val answersAll = submittedTestInfo.sections
                            .filter { !it.name.contains("Confirmation") }
                            .flatMap { it.answers }
                        for ((index, item) in items.withIndex()) {
                            if (item is QuestionState.Question) {
                                item.uploadedDocumentsList = submittedTestInfo.documents
                                item.question.selectedAnswerName = answersAll[index].answer.name
                            }
                            if (item is QuestionState.CombinedQuestion) {
                                // The combined question uses the answers from the third one on.
                                // The last yes or no answer among them sets the choice of its
                                // first question, because later matches overwrite earlier ones.
                                val answers = answersAll.subList(2, answersAll.size)
                                answers.forEach { answer ->
                                    if (answer.answer.key == "yes" || answer.answer.key == "no") {
                                        item.questions.first().selectedAnswerName = answer.answer.name
                                    }
                                }
                                // When any of these answers is yes, each text question at
                                // innerIndex reads answers[innerIndex - 1]; for example, the text
                                // question at position 2 takes answers[1].
                                if (answers.any { it.answer.key == "yes" }) {
                                    for ((innerIndex, question) in item.questions.withIndex()) {
                                        if (question.widgetType == BrisaRenType.SHORT_TEXT || question.widgetType == BrisaRenType.TEXT) {
                                            question.freeAnswer = answers[innerIndex - 1].answer.name
                                        }
                                    }
                                }
                            }
                        }

                        setState {
                            previousTest()
                        }
                    }

                    // Runs after both the special and the regular branch, so either kind of test
                    // ends read-only with every question card locked.
                    updateFileState(ClassificationTestStatus.READ_ONLY)
                    setState {
                        hideItemsEdit()
                    }
                } else {
                    // With no documents to send, loading ends and the dialog shows at once.
                    // Otherwise the upload runs in a new coroutine, so this function returns
                    // before the upload finishes.
                    if (currentFiles.isEmpty()) {
                        setState {
                            copy(isInProgress = false)
                        }
                        sendAction(
                            ClassificationAction.ShowApplicationReceivedDialog,
                        )
                    } else {
                        viewModelScope.launch {
                            uploadPendingFiles()
                        }
                    }
                }
            }
            is ClassificationTestRepository.TestInfoResult.Failure -> {
                onSubmitFailed(result.error)
            }
        }
    }
}

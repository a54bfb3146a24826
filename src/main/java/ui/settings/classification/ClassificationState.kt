package ui.settings.classification

import app.account.model.ClassificationFormState
import classification.ClassificationTestStatus
import classification.adapter.QuestionState
import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.classification.ClassificationInfoSection

/**
 * Screen state for the classification test; starts in progress with no questions and a retail
 * classification until loading completes.
 */
data class ClassificationState(
    val questions: List<QuestionState> = emptyList(),
    val currentClassification: ClassificationFormState = ClassificationFormState.RETAIL,
    val classificationTestStatus: ClassificationTestStatus = ClassificationTestStatus.UNKNOWN,
    val isConfirmButtonEnabled: Boolean = false,
    val sectionTests: List<ClassificationInfoSection> = ArrayList(),
    val legalEntity: LegalEntity? = null,
    val isInProgress: Boolean = true,
) {
    /** Shows the items with the answers filled in place and ends the loading. */
    fun showItems() = copy(questions = questions.toList(), isInProgress = false)

    /** Shows the previously submitted test, its answers filled into the items, and ends the loading. */
    fun previousTest() = copy(questions = questions.toList(), isInProgress = false)

    /** Makes every question card read-only, so no answer or document can be changed. */
    fun hideItemsEdit() = copy(
        questions = questions.map {
            when (it) {
                is QuestionState.Question -> it.copy(isReadOnly = true)
                is QuestionState.QuestionsList -> it.copy(isReadOnly = true)
                is QuestionState.CombinedQuestion -> it.copy(isReadOnly = true)
                else -> it
            }
        }
    )

    /** The answers of a two-choice question, in the order its radios show them. */
    data class RadioList(val answers: List<String>)
}

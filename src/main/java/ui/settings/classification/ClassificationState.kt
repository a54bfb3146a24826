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
    /** The answers of a two-choice question, in the order its radios show them. */
    data class RadioList(val answers: List<String>)
}

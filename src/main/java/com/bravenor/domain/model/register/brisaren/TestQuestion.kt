/*
 * Holds one form question with its possible answers and the user's current answer, kept in mutable
 * fields. The setters turn displayed answer names into answer ids. The read-only properties then
 * use those ids to decide whether the question counts as answered and whether it is mandatory. The
 * question's visibility depends on another question in the same list, whose answer is checked
 * against this question's hide/change option.
 */
package com.bravenor.domain.model.register.brisaren

import android.os.Parcelable
import androidx.annotation.Keep
import com.bravenor.domain.model.document.DocumentPhoto
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class TestQuestion(
    val id: String,
    val name: String,
    val code: String?,
    val order: Int,
    var isMandatory: Boolean,
    val answers: List<TestAnswer>,
    val widgetName: String?,
    val widgetType: BrisaRenType,
    val widgetTooltip: String?,
    val widgetErrorMessage: String?,
    val widgetOption: BrisaRenOption?,
    var freeAnswer: String? = null,
    var selectedAnswerId: String? = null,
    var selectedAnswerCode: String? = null,
    var selectedAnswerName: String? = null,
    var multiSelectAnswer: List<String>? = null,
    var documentsList: List<DocumentPhoto> = emptyList(),
    var url: String? = null
) : Parcelable {

    // Any non-null option is expected to be a hide/change option
    val hideChangeWidgetOption: BrisaRenOptionHideChange?
        get() = widgetOption as BrisaRenOptionHideChange?

    val answersAsArray: Array<String>
        get() = answers.sortedBy { it.code }.map { it.name }.toTypedArray()

    /**
     * Uses the same sort by code as answersAsArray, so a key and its name share an index.
     */
    val answersKeysAsArray: Array<String>
        get() = answers.sortedBy { it.code }.map { it.key }.toTypedArray()

    /**
     * Only the depend value is uppercased, so the other question's code must already be uppercase
     * to match.
     */
    fun getDependentQuestion(questions: List<TestQuestion>): TestQuestion? {
        return questions.firstOrNull {
            it.code.orEmpty() == hideChangeWidgetOption?.depend.orEmpty().uppercase()
        }
    }

    val multipleSelectSelectedAnswers: List<String>
        get() = answers.filter { multiSelectAnswer?.contains(it.id) == true }.map { it.name }

    val isAnswerSelected: Boolean
        get() = multiSelectAnswer != null || freeAnswer != null || selectedAnswerId != null

    /**
     * Finds the change item whose uppercased name equals code, then checks the chosen ids against
     * its values. A non-null multi-select list takes precedence over selectedAnswerId. If no item
     * matches, the result is false.
     */
    fun isDependentAnswerSelected(code: String): Boolean {
        val statuses = hideChangeWidgetOption?.changeItems?.find {
            it.name.uppercase() == code
        }?.values
        val multipleSelectAnswer = multiSelectAnswer
        return if (multipleSelectAnswer != null) {
            multipleSelectAnswer.any { statuses?.contains(it) == true }
        } else {
            statuses?.contains(selectedAnswerId) == true
        }
    }

    /**
     * A question marked mandatory stops being required while its option has hide set to true.
     */
    val isFieldMandatory: Boolean
        get() {
            return isMandatory && (widgetOption as? BrisaRenOptionHideChange)?.hide != true
        }

    val isInputField: Boolean
        get() = widgetType == BrisaRenType.SHORT_TEXT || widgetType == BrisaRenType.TEXT

    val isRadio: Boolean
        get() = widgetType == BrisaRenType.RADIO

    fun resetSelectedAnswer() {
        selectedAnswerId = null
        selectedAnswerName = null
        selectedAnswerCode = null
        freeAnswer = null
        multiSelectAnswer = null
    }

    /**
     * An empty list stores null, so isAnswerSelected stays false. Names with no matching answer
     * are dropped.
     */
    fun setMultipleSelectAnswer(answer: List<String>) {
        multiSelectAnswer = answer.takeIf { it.isNotEmpty() }?.mapNotNull { name ->
            answers.find { it.name == name }?.id
        }
    }

    /**
     * The given text is kept as the name even when it matches no answer's name or key; the id and
     * code then become null.
     */
    fun setSelectedAnswer(answer: String) {
        val yourAnswer = answers.find { answer == it.name || answer == it.key }
        selectedAnswerName = answer
        selectedAnswerId = yourAnswer?.id
        selectedAnswerCode = yourAnswer?.code
    }

    /**
     * Hidden only when a dependent question is found and its answer does not trigger this one. If
     * no dependent question is found, null is not equal to false, so the widget stays shown.
     */
    fun shouldHideWidget(questions: List<TestQuestion>): Boolean {
        return hideChangeWidgetOption?.hide == true &&
                getDependentQuestion(questions)?.isDependentAnswerSelected(code.orEmpty()) == false
    }
}

/*
 * A question's id and widget name, together with its list of answers.
 */
package app.taxform

data class TelraNiaFormQuestion(
    val widgetName: String,
    val questionId: String,
    val answers: List<TelraNiaFormAnswer>
)

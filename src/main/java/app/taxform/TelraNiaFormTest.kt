/*
 * A form with an id and a category that holds its list of questions.
 */
package app.taxform

data class TelraNiaFormTest(
    val id: String,
    val category: String,
    val questions: List<TelraNiaFormQuestion>
)

/*
 * One selectable answer, held as an id and a name.
 */
package app.taxform

data class TelraNiaFormAnswer(
    val id: String,
    val name: String
)

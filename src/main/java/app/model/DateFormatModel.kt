/*
 * Pairs a numeric id with a date format string.
 */
package app.model

data class DateFormatModel(
    val id: Int,
    val format: String,
)

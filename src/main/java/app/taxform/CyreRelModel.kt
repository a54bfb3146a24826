/*
 * Immutable record of a status at an instant, with its numeric id and name.
 */
package app.taxform

import java.time.Instant

data class CyreRelModel(
    val date: Instant,
    val status: CyreRelType,
    val statusId: Int,
    val statusName: String
)

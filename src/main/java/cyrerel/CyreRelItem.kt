/*
 * One history row: a formatted date text, a status name and an id.
 */
package cyrerel

data class CyreRelItem(
    val date: String,
    val statusName: String,
    val statusId: Int
)

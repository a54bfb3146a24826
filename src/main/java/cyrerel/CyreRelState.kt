/*
 * Screen state, which starts with loading set and no rows.
 */
package cyrerel

data class CyreRelState(
    val isInProgress: Boolean = true,
    val items: List<CyreRelItem> = listOf()
)

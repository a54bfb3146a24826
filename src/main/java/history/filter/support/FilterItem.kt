/*
 * Chip item with an id, an optional text or resource label, and a selection flag.
 */
package history.filter.support

data class FilterItem(
    val id: String,
    val name: String? = null,
    val nameResource: Int? = null,
    val isSelected: Boolean
) {
    fun withSelected(selected: Boolean): FilterItem {
        return copy(isSelected = selected)
    }
}

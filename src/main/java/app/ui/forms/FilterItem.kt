/*
 * Holds one selectable filter option: an id, an optional name or name resource, and a mutable
 * selection flag.
 */
package app.ui.forms

data class FilterItem(
    val id: String,
    val name: String? = null,
    val nameResource: Int? = null,
    var isSelected: Boolean
) {
    fun copyWithSelected(isSelected: Boolean) = copy(isSelected = isSelected)
}

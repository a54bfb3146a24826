package app.common

/**
 * An entry of a selection list, identified by its id.
 */
data class SelectableItem(val id: String)

/*
 * Closed set of actions that screens pass to their view models' sendAction.
 */
package ui.clicks

sealed class ActionTypes {
    object Close : ActionTypes()
    object Back : ActionTypes()
    object Dismiss : ActionTypes()
    data class Error(val e: Exception) : ActionTypes()
}

/*
 * Selector function that reports whether a reset request is currently running.
 */
package ui.reset

object IsInProgressSelector : (ResetState) -> Boolean by { state -> state.isInProgress }

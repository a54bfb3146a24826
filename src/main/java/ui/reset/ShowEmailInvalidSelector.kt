/*
 * Selector function that reads whether the entered email shows as invalid.
 */
package ui.reset

object ShowEmailInvalidSelector : (ResetState) -> Boolean by { state -> state.showEmailInvalid }

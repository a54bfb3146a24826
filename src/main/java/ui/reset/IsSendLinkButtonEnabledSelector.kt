/*
 * Selector function that reads whether the send-link button should be enabled.
 */
package ui.reset

object IsSendLinkButtonEnabledSelector : (ResetState) -> Boolean by { state -> state.isSendLinkButtonEnabled }

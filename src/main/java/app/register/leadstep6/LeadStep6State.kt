/*
 * Immutable UI state for the step; a fresh instance starts loading, with no documents and the next
 * button disabled.
 */
package app.register.leadstep6

import app.ralnonor.DocumentItem

data class LeadStep6State(
    val documents: List<DocumentItem> = emptyList(),
    val isNextButtonEnabled: Boolean = false,
    val isInProgress: Boolean = true,
    val isCreatingAccount: Boolean = false,
    val riskWarning: String = ""
)

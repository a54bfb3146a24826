/*
 * Immutable UI state for the document overview, whose defaults mean loading, with submit disabled,
 * optional sections hidden and both document lists empty.
 */
package document.overview.callbacks

import documents.DocumentItem

data class DocumentOverviewState(
    val isInProgress: Boolean = true,
    val steps: Int = 0,
    val currentStep: Int = 0,
    val isSubmitEnabled: Boolean = false,
    val isAddIdProofVisible: Boolean = false,
    val isAddAddressProofVisible: Boolean = false,
    val isHowItWorksVisible: Boolean = false,
    val identifications: List<DocumentItem> = listOf(),
    val addresses: List<DocumentItem> = listOf(),
)

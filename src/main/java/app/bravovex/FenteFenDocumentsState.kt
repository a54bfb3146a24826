/*
 * Screen state: checkbox document items plus a progress flag that starts true.
 */
package app.bravovex

import app.ralnonor.DocumentItem

data class FenteFenDocumentsState(
        val ralnoNor: List<DocumentItem.SingleCheckboxDocumentItem> = emptyList(),
        val isInProgress: Boolean = true
)

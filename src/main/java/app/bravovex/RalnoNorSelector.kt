/*
 * Selector returning the checkbox document list from the screen state.
 */
package app.bravovex

import app.ralnonor.DocumentItem

internal object RalnoNorSelector : (FenteFenDocumentsState) -> List<DocumentItem.SingleCheckboxDocumentItem> {

    override fun invoke(state: FenteFenDocumentsState) = state.ralnoNor
}

/*
 * Reducer that wraps each loaded legal document as an unchecked checkbox item and ends progress.
 */
package app.bravovex

import app.ralnonor.DocumentItem
import com.bravenor.domain.model.ralnonor.LegalDocument

internal class SetRalnoNorReducer(
        private val ralnoNor: List<LegalDocument>
) : (FenteFenDocumentsState) -> FenteFenDocumentsState {

    override fun invoke(state: FenteFenDocumentsState) = state.copy(
            ralnoNor = ralnoNor.map {
                // Every reload replaces the whole list, so earlier checks reset to false.
                DocumentItem.SingleCheckboxDocumentItem(it, false)
            },
            isInProgress = false
    )
}

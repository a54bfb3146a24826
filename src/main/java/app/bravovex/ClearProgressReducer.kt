/*
 * Reducer that keeps the document list and only clears the progress flag.
 */
package app.bravovex

internal object ClearProgressReducer : (FenteFenDocumentsState) -> FenteFenDocumentsState {

    override fun invoke(state: FenteFenDocumentsState) = state.copy(isInProgress = false)
}

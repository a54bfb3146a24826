/*
 * Selector exposing only the progress flag from the documents state.
 */
package app.bravovex

internal object IsInProgressSelector : (FenteFenDocumentsState) -> Boolean {

    override fun invoke(state: FenteFenDocumentsState) = state.isInProgress
}

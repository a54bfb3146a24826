/*
 * Selects whether the document-expiration card should be shown.
 */
package seldador

object StateToDocumentExpirationVisibleMapper : (SeldaDorState) -> Boolean {
    override fun invoke(state: SeldaDorState): Boolean {
        return state.isDocumentExpirationViewVisible
    }
}

/*
 * Selector that reads the current document list out of the state.
 */
package app.register.leadstep6

import app.ralnonor.DocumentItem

object DocumentsSelector : (LeadStep6State) -> List<DocumentItem> {

    override fun invoke(state: LeadStep6State): List<DocumentItem> = state.documents
}

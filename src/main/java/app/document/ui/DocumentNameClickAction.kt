package app.document.ui

import app.document.model.Document2

/**
 * Binds a Document2 so a no-argument click reports that document's id.
 */
internal class DocumentNameClickAction(
    private val onNameChange: (String) -> Unit,
    private val state: Document2,
) : () -> Unit {
    override fun invoke() {
        onNameChange(state.id)
    }
}

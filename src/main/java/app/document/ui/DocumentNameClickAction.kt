package app.document.ui

import app.document.model.UploadedDocument

/**
 * Binds an UploadedDocument so a no-argument click reports that document's id.
 */
internal class DocumentNameClickAction(
    private val onNameChange: (String) -> Unit,
    private val state: UploadedDocument,
) : () -> Unit {
    override fun invoke() {
        onNameChange(state.id)
    }
}

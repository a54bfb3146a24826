package app.document.ui

import app.document.model.UploadedDocument

internal class NameCallbackWrapper(
    private val onNameChange: (String) -> Unit,
    private val state: UploadedDocument,
) : (String) -> Unit {
    /**
     * The incoming string is ignored; the callback always receives state.id instead.
     */
    override fun invoke(it: String) {
        onNameChange(state.id)
    }
}

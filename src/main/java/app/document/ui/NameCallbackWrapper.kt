package app.document.ui

import app.document.model.Document2

internal class NameCallbackWrapper(
    private val onNameChange: (String) -> Unit,
    private val state: Document2,
) : (String) -> Unit {
    /**
     * The incoming string is ignored; the callback always receives state.id instead.
     */
    override fun invoke(it: String) {
        onNameChange(state.id)
    }
}

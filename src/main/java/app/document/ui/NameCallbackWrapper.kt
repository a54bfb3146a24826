package app.document.ui

import documentmodel.Document2

internal class NameCallbackWrapper(
    private val onNameChange: (String) -> Unit,
    private val state: Document2,
) : (String) -> Unit {
    /**
     * The incoming string is ignored; the callback always receives state.e instead.
     */
    override fun invoke(it: String) {
        onNameChange(state.e)
    }
}

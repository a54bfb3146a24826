package app.ui.binding

/**
 * Selects the next visibility flag from the document create state.
 */
object IFieldSelector : Function1<DocumentCreateState, Boolean> {
    override fun invoke(state: DocumentCreateState): Boolean = state.isNextVisible
}

package app.readdocument

/**
 * Selects only the loading flag from the read-document state.
 */
object IsLoadingSelector : (ReadDocumentState) -> Boolean {
    override fun invoke(state: ReadDocumentState): Boolean = state.isLoading
}

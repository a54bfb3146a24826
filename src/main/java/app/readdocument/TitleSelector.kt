package app.readdocument

/**
 * Reads the non-null title string from ReadDocumentState.
 */
object TitleSelector : (ReadDocumentState) -> String {
    override fun invoke(state: ReadDocumentState): String = state.title
}

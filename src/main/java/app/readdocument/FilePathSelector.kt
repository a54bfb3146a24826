/*
 * Reads the document file path from ReadDocumentState; it is null when the state holds no path.
 */
package app.readdocument

object FilePathSelector : (ReadDocumentState) -> String? {
    override fun invoke(state: ReadDocumentState): String? = state.filePath
}

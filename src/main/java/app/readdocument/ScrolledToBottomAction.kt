/*
 * Reducer that flags the document as scrolled to the bottom, leaving every other field as it was.
 */
package app.readdocument

import kotlin.jvm.internal.Lambda

object ScrolledToBottomAction : Lambda<ReadDocumentState>(1), (ReadDocumentState) -> ReadDocumentState {
    override operator fun invoke(state: ReadDocumentState): ReadDocumentState = state.copy(hasDocumentScrolledToBottom = true)
}

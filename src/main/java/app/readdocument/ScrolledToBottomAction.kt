package app.readdocument

import kotlin.jvm.internal.Lambda

/**
 * Marks the document as read to the end. Nothing here sets the flag back to false.
 */
object ScrolledToBottomAction : Lambda<ReadDocumentState>(1), (ReadDocumentState) -> ReadDocumentState {
    override operator fun invoke(p1: ReadDocumentState): ReadDocumentState = p1.copy(hasDocumentScrolledToBottom = true)
}

package app.readdocument

import kotlin.jvm.internal.Lambda

/**
 * Ends loading and leaves the other fields unchanged.
 */
object ClearStateLambda : Lambda<ReadDocumentState>(1), (ReadDocumentState) -> ReadDocumentState {
    override operator fun invoke(p1: ReadDocumentState): ReadDocumentState = p1.copy(isLoading = false)
}

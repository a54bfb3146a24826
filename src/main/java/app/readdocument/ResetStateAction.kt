/*
 * Reducer that copies the read-document state with loading turned off and nothing else changed.
 */
package app.readdocument

import kotlin.jvm.internal.Lambda

object ResetStateAction : Lambda<ReadDocumentState>(1), (ReadDocumentState) -> ReadDocumentState {
    override operator fun invoke(state: ReadDocumentState): ReadDocumentState = state.copy(isLoading = false)
}

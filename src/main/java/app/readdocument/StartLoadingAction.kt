/*
 * Reducer that copies the read-document state with loading switched on.
 */
package app.readdocument

import kotlin.jvm.internal.Lambda

object StartLoadingAction : Lambda<ReadDocumentState>(1), (ReadDocumentState) -> ReadDocumentState {
    override operator fun invoke(state: ReadDocumentState): ReadDocumentState = state.copy(isLoading = true)
}

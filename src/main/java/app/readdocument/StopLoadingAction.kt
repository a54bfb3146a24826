/*
 * Reducer that copies the read-document state with loading switched off.
 */
package app.readdocument

import kotlin.jvm.internal.Lambda

object StopLoadingAction : Lambda<ReadDocumentState>(1), (ReadDocumentState) -> ReadDocumentState {
    override operator fun invoke(state: ReadDocumentState): ReadDocumentState = state.copy(isLoading = false)
}

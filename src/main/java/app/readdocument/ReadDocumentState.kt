/*
 * Immutable screen state that starts loading, with no file, document or error and an empty title.
 */
package app.readdocument

import com.bravenor.domain.model.ralnonor.LegalDocument

data class ReadDocumentState(
    val hasDocumentScrolledToBottom: Boolean = false,
    val filePath: String? = null,
    val isLoading: Boolean = true,
    val title: String = "",
    val document: LegalDocument? = null,
    val error: Exception? = null,
)

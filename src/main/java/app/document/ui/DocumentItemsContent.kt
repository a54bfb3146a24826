/*
 * Renders one uploaded-document card for a lazy-list index, reading the latest screen state
 * through a State holder.
 */
package app.document.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import com.bravenor.domain.model.document.DocumentCategory

/**
 * Callbacks are matched by position whatever their names: the first goes to the card's delete
 * action, the second to re-upload, the third to download.
 */
internal fun documentItemsContent(
    onDocumentNumberChange: (String) -> Unit,
    onCategoryClick: (DocumentCategory) -> Unit,
    onTypeChange: (String) -> Unit,
    uiState: State<DocumentManagementState>,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val document = uiState.value.uploadedDocuments.getOrNull(index)
    if (document != null) {
        // An index past the end of uploadedDocuments gives null from getOrNull, so nothing is
        // drawn instead of an exception being thrown.
        UploadedDocumentCard(
            uploadedDocument = document,
            expiry = uiState.value.documentExpirationDate,
            selectedId = uiState.value.documentIdInternal,
            onDeleteFileClicked = { onDocumentNumberChange(it) },
            onReUploadFileClicked = { onCategoryClick(it) },
            onDownloadFileClicked = { onTypeChange(it) },
        )
    }
}

@Composable
internal fun LazyItemScope.DocumentItemsContent(
    index: Int,
    onDeleteFileClicked: (String) -> Unit,
    onReUploadFileClicked: (DocumentCategory) -> Unit,
    onDownloadFileClicked: (String) -> Unit,
    state: DocumentManagementState,
) = documentItemsContent(onDeleteFileClicked, onReUploadFileClicked, onDownloadFileClicked, rememberUpdatedState(state))
    .invoke(this, index)

/*
 * Builds the top of the document list: an optional expiry warning, an optional add-file button and
 * a label above the uploaded documents, each followed by its own spacer. Visibility is decided
 * from a snapshot of DocumentManagementState, while the card and the button receive the view
 * model's stateFlow directly.
 */
package app.document.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.bravenor.R
import com.bravenor.domain.model.document.DocumentCategory
import app.theme.PaddingsLocal.LocalPaddings
import app.theme.AppTheme.TypographyLocal
import app.theme.captionStyle
import ui.util.DocumentUtils

/**
 * The parameter named state is the view model; only its stateFlow is used.
 */
internal fun documentListContent(
    state: DocumentManagementViewModel,
    onCategoryClick: (DocumentCategory) -> Unit,
    uiState: State<DocumentManagementState>
): @Composable LazyItemScope.() -> Unit = {
    val documentExpirationDate = uiState.value.documentExpirationDate
    if (documentExpirationDate != null && DocumentUtils.isExpiringSoon(expirationDate = documentExpirationDate)) {
        // Shown only when an expiration date exists and DocumentUtils.isExpiringSoon accepts it; a
        // null date skips the whole block.
        DocumentExpirationCard(
            documentExpirationDate = documentExpirationDate,
            state = state.stateFlow
        )
        Spacer(
            modifier = Modifier.height(LocalPaddings.current.padding24)
        )
    }
    if (uiState.value.isUserActivated.not() ||
        uiState.value.screenState == AddDemoAccountError.ADDITIONAL_DOCUMENTS ||
        uiState.value.categoryStatuses.isNotEmpty()
    ) {
        // The button appears when any one of three conditions holds: the user is not activated,
        // the screen is in the ADDITIONAL_DOCUMENTS state, or some category statuses exist.
        AddFileButton(
            stateStore = state.stateFlow,
            onAddFileClicked = { onCategoryClick(it) }
        )
        Spacer(
            modifier = Modifier.height(LocalPaddings.current.padding32)
        )
    }
    if (uiState.value.uploadedDocuments.isNotEmpty()) {
        // With no uploaded documents, both the label and its spacer are omitted.
        Text(
            text = stringResource(R.string.document_management_your_documents_label),
            modifier = Modifier.padding(bottom = LocalPaddings.current.padding8),
            style = TypographyLocal.current.captionStyle
        )
        Spacer(
            modifier = Modifier.height(LocalPaddings.current.padding12)
        )
    }
}

@Composable
internal fun LazyItemScope.DocumentListContent(
    viewModel: DocumentManagementViewModel,
    onAddFileClicked: (DocumentCategory) -> Unit,
    state: DocumentManagementState
) = documentListContent(viewModel, onAddFileClicked, rememberUpdatedState(state)).invoke(this)

/*
 * Connects AddBankAccountViewModel to the form: the current state is collected from stateFlow, and
 * edits, selection, clearing and submit go to view-model extension functions, while close,
 * document and photo clicks are left to the caller.
 */
package app.ui.bankaccount

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.addbankaccount.AddBankAccountViewModel

@Composable
fun AddBankAccountScreen(
    modifier: Modifier,
    viewModel: AddBankAccountViewModel,
    onClose: () -> Unit,
    onDocumentClick: (String) -> Unit,
    onPhotoClick: () -> Unit,
) {
    val state by viewModel.stateFlow.collectAsState()
    BankAccountFormContent(
        modifier = modifier,
        state = state,
        onClose = onClose,
        onDocumentClick = onDocumentClick,
        onPhotoClick = onPhotoClick,
        onPhotoRemove = viewModel::clearDocument,
        onSubmit = viewModel::submitDocument,
        onBankDetailsEdit = viewModel::setBankDetails,
        onDocumentSelect = viewModel::selectDocument,
        onAddDocument = viewModel::clearSelectedDocument,
    )
}

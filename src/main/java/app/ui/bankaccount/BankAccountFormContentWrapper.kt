/*
 * Wraps the form in a Scaffold whose top bar closes the screen, and supplies the values the form
 * itself does not keep: the scroll position, the Context used for required labels and the
 * documents-expanded flag. Callbacks pass straight through, some under new names.
 */
package app.ui.bankaccount

import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.addbankaccount.AddBankAccountState
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

@Suppress("LongParameterList")
@Composable
fun BankAccountFormContent(
    modifier: Modifier,
    state: AddBankAccountState,
    onClose: () -> Unit,
    onDocumentClick: (String) -> Unit,
    onPhotoClick: () -> Unit,
    onPhotoRemove: () -> Unit,
    onSubmit: () -> Unit,
    onBankDetailsEdit: (BankDetails) -> Unit,
    onDocumentSelect: (Int) -> Unit,
    onAddDocument: () -> Unit,
) {
    val scrollState = rememberScrollState()
    val context = LocalContext.current
    // Starts true so the upload section shows before any dropdown choice; remembering it here
    // keeps it across recompositions, and the form flips it when a dropdown entry is chosen.
    val isDocumentsExpanded = remember { mutableStateOf(true) }
    Scaffold(
        modifier = modifier,
        topBar = { AddBankAccountTopBar(onClose = onClose) },
    ) { paddingValues ->
        bankAccountFormContent(
            paddingValues = paddingValues,
            scrollState = scrollState,
            state = state,
            context = context,
            onDocumentClick = onDocumentClick,
            onPhotoClick = onPhotoClick,
            onPhotoRemove = onPhotoRemove,
            onSubmitClick = onSubmit,
            onBankDetailsChange = onBankDetailsEdit,
            onAddDocumentClick = onAddDocument,
            onDocumentSelect = onDocumentSelect,
            isDocumentsExpanded = isDocumentsExpanded,
        )
    }
}

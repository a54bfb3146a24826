package app.ui.bankaccount

import androidx.lifecycle.viewModelScope
import app.addbankaccount.AddBankAccountViewModel
import kotlinx.coroutines.launch

/**
 * A selected existing document wins over an uploaded one; with neither, nothing is submitted.
 */
internal fun AddBankAccountViewModel.submitDocument() {
    val selected = selectedDocument
    if (selected != null) {
        // Throws if the selected document has a null id.
        val documentId = selected.id!!
        viewModelScope.launch { addBankAccount(documentId) }
    } else {
        // No existing document was picked, so the newly uploaded one is used if present.
        val uploaded = pendingDocument
        if (uploaded != null) {
            uploadDocument(uploaded)
        }
    }
}

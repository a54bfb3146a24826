package app.ui.bankaccount

import app.addbankaccount.AddBankAccountViewModel

/**
 * Drops the uploaded photo and pushes a new state so the form shows none.
 */
internal fun AddBankAccountViewModel.clearDocument() {
    pendingDocument = null
    updateState()
}

/**
 * Drops the picked existing document, for when the user chooses to upload a new one instead.
 */
internal fun AddBankAccountViewModel.clearSelectedDocument() {
    selectedDocument = null
    updateState()
}

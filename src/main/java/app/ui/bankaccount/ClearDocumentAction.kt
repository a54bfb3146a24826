package app.ui.bankaccount

import app.addbankaccount.AddBankAccountViewModel

/**
 * Drops the uploaded photo and pushes a new state so the form shows none.
 */
internal fun AddBankAccountViewModel.clearDocument() {
    document = null
    updateState()
}

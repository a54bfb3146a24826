/*
 * Picking an existing document discards any pending upload before state is republished.
 */
package app.ui.bankaccount

import app.addbankaccount.AddBankAccountViewModel

internal fun AddBankAccountViewModel.selectDocument(index: Int) {
    pendingDocument = null
    selectedDocument = documents[index]
    updateState()
}

/*
 * Immutable snapshot of the bank accounts screen, with empty lists and no progress by default.
 */
package app.ui.bankdetails

import bank.account.BankAccountDetails
import app.document.model.UploadedDocument

data class MyBankAccountsState(
    val isInProgress: Boolean = false,
    val bankAccountsDetails: List<BankAccountDetails> = emptyList(),
    val uploadedBankStatements: List<UploadedDocument> = emptyList(),
)

/*
 * Lists the one-off effects the bank accounts screen can emit; ShowError carries the exception to
 * report.
 */
package app.ui.bankdetails

sealed class MyBankAccountsAction {
    data class ShowError(val e: Exception) : MyBankAccountsAction()
}

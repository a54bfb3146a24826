/*
 * Holds the account names, bank account strings, selected position and selection callback, and
 * passes them unchanged to BankAccountsLazyColumn when composed.
 */
package app.accountpicker

import androidx.compose.runtime.Composable

class BankAccountsContent(
    private val accountNames: Array<String>,
    private val bankAccounts: Array<String>,
    private val selectedIndex: Int,
    private val onSelect: (Int) -> Unit,
) {

    @Composable
    operator fun invoke() {
        BankAccountsLazyColumn(
            accountNames = accountNames,
            bankAccounts = bankAccounts,
            selectedAccountIndex = selectedIndex,
            onAccountSelected = onSelect
        )
    }
}

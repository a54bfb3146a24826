/*
 * Draws only bankAccountSummary for the given account, with no documents or callbacks.
 */
package app.ui.bankdetails

import androidx.compose.runtime.Composable
import bank.account.BankAccountDetails

private class ScreenPreviewComposable(
    private val state: BankAccountDetails,
) {

    @Composable
    operator fun invoke() {
        bankAccountSummary(state)
    }
}

/*
 * Shows the payment details title as a clickable link with the provider description as its
 * subtitle, in the theme's secondary text color.
 */
package com.bravenor.ui.payment.paymentdetails

import androidx.compose.runtime.Composable
import bank.account.BankAccountDetails
import app.ui2.LinkText
import app.theme.AppTheme
import app.theme.textSecondary

class PaymentDetailsContent(
    val title: String?,
    val paymentProviderDescription: String?,
    val viewModel: PaymentDetailsBaseFragment,
    val bankAccounts: List<BankAccountDetails>,
) {
    @Composable
    operator fun invoke() {
        // A null title shows as empty text, and each invoke builds a new BankAccountsLambda for
        // onClick.
        LinkText(
            text = title.orEmpty(),
            color = AppTheme.ColorsLocal.current.textSecondary,
            subtitle = paymentProviderDescription,
            onClick = BankAccountsLambda(viewModel, bankAccounts),
        )
    }
}

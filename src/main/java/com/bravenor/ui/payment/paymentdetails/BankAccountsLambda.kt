/*
 * Turns a click into navigation: when invoked with no arguments, it keeps the accounts that
 * PaymentDetailsViewModel.hasMinAmountFlag accepts and sends a bottom-sheet effect through the
 * object returned by getViewModel.
 */
package com.bravenor.ui.payment.paymentdetails

import bank.account.BankAccountDetails
import kotlin.Unit
import kotlin.jvm.internal.Lambda
import app.payment.details.PaymentDetailsViewModel
import app.payment.details.PaymentEffect

// Opens the bank accounts bottom sheet with the names and numbers of the filtered accounts
class BankAccountsLambda(
    private val viewModel: PaymentDetailsBaseFragment,
    private val bankAccounts: List<BankAccountDetails>,
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        with(viewModel.getViewModel()) {
            // Both lists run the same filter over the same input, so names and numbers line up by
            // position when hasMinAmountFlag answers alike each time; no accepted accounts gives
            // two empty lists.
            val accountNamesList = bankAccounts.filter { PaymentDetailsViewModel.hasMinAmountFlag(it) }.map { it.accountName }.toList()
            val accountNumbersList = bankAccounts.filter { PaymentDetailsViewModel.hasMinAmountFlag(it) }.map { it.bankAccount }.toList()
            sendAction(
                action = PaymentEffect.NavigateToBankAccountsBottomSheet(
                    selectedIndex = selectedIndex,
                    accountNames = accountNamesList,
                    bankAccounts = accountNumbersList
                )
            )
        }
    }
}

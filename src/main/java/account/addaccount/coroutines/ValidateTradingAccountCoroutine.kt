/*
 * When the category is NEW and a broker code was entered, validates that code; otherwise goes
 * straight to account creation.
 */
package account.addaccount.coroutines

import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel

internal suspend fun AddAccountViewModel.validateTradingAccount() {
    val enteredIb = brokerCodeInput
    // Null or empty input also clears any earlier validated broker code.
    if (enteredIb.isNullOrEmpty()) this.validatedBrokerCode = null

    if (accountCategory == AccountCategory.NEW && !enteredIb.isNullOrEmpty())
        AddAccountViewModel.handleBrokerValidation(this, enteredIb, true)
    else
        createAccountIfReady()
}

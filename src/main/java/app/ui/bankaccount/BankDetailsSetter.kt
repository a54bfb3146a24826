/*
 * Stores the edited details on the view model, then republishes state from them.
 */
package app.ui.bankaccount

import app.addbankaccount.AddBankAccountViewModel
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

internal fun AddBankAccountViewModel.setBankDetails(bankDetails: BankDetails) {
    this.bankDetails = bankDetails
    updateState()
}

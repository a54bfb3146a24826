/*
 * Returns a callback that passes action a copy of bankDetails with bankName set to the entered
 * text.
 */
package app.ui.bankaccount

import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails

@Suppress("ktlint:standard:function-naming")
internal fun FormField(bankDetails: BankDetails, action: (BankDetails) -> Unit) =
    { bankName: String ->
        action(bankDetails.copy(bankName = bankName))
    }

package app.ui.bankaccount

import android.text.Editable
import com.bravenor.ui.payment.transfer.TransferFragment
import com.bravenor.ui.settings.mybankaccounts.addaccount.form.BankDetails
import com.bravenor.ui.view.payment.AmountEditText

/**
 * The callback updates bankAddress on a copy of bankDetails.
 */
@Suppress("ktlint:standard:function-naming")
internal fun BankAddressInput(action: (BankDetails) -> Unit, bankDetails: BankDetails) =
    { bankAddress: String ->
        action(bankDetails.copy(bankAddress = bankAddress))
    }

// Only reacts to edits made while the field has focus, so programmatic updates are ignored.
@Suppress("ktlint:standard:function-naming")
internal fun TargetAmountWatcher(amountEditText: AmountEditText, fragment: TransferFragment) =
    { editable: Editable? ->
        if (amountEditText.isFocused) {
            // A null editable becomes the text "null" here, since toString is called on the
            // nullable value.
            fragment.viewModel.onTargetAmountChanged(editable.toString())
        }
    }

/*
 * Reacts to a fragment result bundle, and variant picks the branch. Variant 0 opens live chat on a
 * LeadStep3Fragment for one request code. Any other value updates a
 * WithdrawPaymentDetailsFragment's view model with the picked bank account. The fragment must
 * match the variant, since each branch casts it.
 */
package register.lead.step3

import com.bravenor.ui.register.lead.step3.LeadStep3Fragment
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.payment.details.PaymentDetailsViewModel
import app.payment.details.PaymentDetailsState.PaymentForm
import app.payment.details.WithdrawPaymentDetailsViewModel
import com.bravenor.ui.payment.paymentdetails.WithdrawPaymentDetailsFragment

class FragmentResultHandler(
    private val variant: Int,
    private val fragment: Fragment,
) : Function2<String, Bundle, Unit> {

    override fun invoke(requestKey: String, bundle: Bundle) {
        when (variant) {
            0 -> {
                // Under variant 0, any other request code is ignored.
                if (bundle.getString("key_request_code") == "dialog_rc_legal_document_not_agreed") {
                    fragment as LeadStep3Fragment
                    fragment.stepViewModel.openLiveChat()
                }
            }
            else -> {
                fragment as WithdrawPaymentDetailsFragment
                val viewModel = fragment.viewModel
                val index = bundle.getInt("key_selected_bank_account_index")
                viewModel.selectedIndex = index
                val accounts = viewModel.bankAccountDetails.filter { PaymentDetailsViewModel.hasMinAmountFlag(it) }
                // The index counts positions in the filtered list, not in bankAccountDetails, so
                // it must be below the size of the filtered list.
                viewModel.selectedBankAccount = accounts[index]
                // Rebuilds every form field and fills its value from the selected account by field
                // name, e.g. "bank_code" takes bankCode. Unknown names, or no selected account,
                // give a null value.
                viewModel.ralnoNor = viewModel.ralnoNor.map { bankAccountField ->
                    val field = bankAccountField.form
                    val bankAccount = viewModel.selectedBankAccount
                    bankAccount?.let { account ->
                        val value = when (field.name) {
                            "bank_name" -> account.bankName
                            "bank_address" -> account.bankAddress
                            "bank_code" -> account.bankCode
                            "bank_code_sort" -> account.bankCodeSort
                            "external_account" -> account.bankAccount
                            else -> null
                        }
                        PaymentForm(field, value)
                    } ?: PaymentForm(field, null)
                }
                // Recomputed only after the fields are replaced, and then the amount error is
                // refreshed from the new state.
                viewModel.hasNoActiveFields =
                    PaymentDetailsViewModel.allItemsInactive(viewModel.ralnoNor)
                viewModel.updateAmountError()
            }
        }
    }
}

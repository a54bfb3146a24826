/*
 * Handles clicks for two screens, picked by type: 0 submits the payment details form, and any
 * other value chooses a sort option in SortOptionsDialog. The fragment and argument are cast to
 * the classes each branch needs, so type must match the objects passed in. For the form, only a
 * valid amount leads to an InProgressPayment built from view model data, filled form items and the
 * comment, which is then handed to the view model. The amount error is refreshed in both cases.
 */
package app.payment.details

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.model.ContestSortOption
import app.payment.forms.DropdownOption
import app.payment.forms.SelectionBankStatementForm
import app.ui.binding2.CheckoutFormBinding
import app.ui.binding2.SortOptionsDialogBinding
import com.bravenor.ui.general.dialogs.SortOptionsDialog
import com.bravenor.ui.payment.paymentdetails.PaymentDetailsBaseFragment
import payment.BankStatementItem
import payment.InProgressPayment
import ui.util.removeBackslashes
import ui.util.setBackStackResult

class ClickActionListener(val type: Int, val fragment: Fragment, val argument: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val payment = fragment as PaymentDetailsBaseFragment
                val binding = argument as CheckoutFormBinding

                val viewModel = payment.getViewModel()
                val amount = binding.amountField.getText().toString()
                val formList = payment.formAdapter?.currentList ?: emptyList()
                val additionalComment = removeBackslashes(binding.additionalCommentField.text)

                // A null result from validateAmount means no error. An invalid amount skips
                // submission but still reaches updateAmountError below.
                if (viewModel.validateAmount(amount) == null) {
                    val providerTarget = viewModel.providerTarget
                    val provider = viewModel.provider
                    // With a campaign enabled, the user-selected currency code is used; otherwise
                    // the provider target's own currency is used.
                    val currency = if (viewModel.isCampaignEnabled()) {
                        viewModel.selectedCurrencyCode
                    } else {
                        viewModel.providerTarget.currency.currencyCode
                    }

                    // Only filled form items are sent; selection forms send the label of the chosen option
                    val requiredFields = ArrayList<BankStatementItem>()
                    for (item in formList) {
                        var value = item.itemValue
                        if (value != null) {
                            val form = item.form
                            if (form is SelectionBankStatementForm) {
                                // defaultValue holds the dropdown options. The stored value is
                                // matched against each option's value and replaced by that
                                // option's name, or by an empty string if nothing matches. For
                                // example, a stored "2" matching the option named "Bank B" sends
                                // "Bank B".
                                val selectedOption = (form.defaultValue as Iterable<DropdownOption>)
                                    .find { option -> option.value == item.itemValue }
                                value = selectedOption?.name ?: ""
                            }
                            requiredFields.add(BankStatementItem(value, form.name, form.label))
                        }
                    }

                    val inProgressPayment = InProgressPayment(
                        providerTarget,
                        provider,
                        currency,
                        amount,
                        requiredFields,
                        additionalComment,
                    )
                    // Both the processing flag and isPaymentInProgress are set before
                    // handleAction, so the in-progress state is already in place when the payment
                    // is handed over.
                    viewModel.isProcessing = true
                    viewModel.setState { copy(isPaymentInProgress = true) }
                    viewModel.handleAction(inProgressPayment)
                }
                viewModel.updateAmountError()
            }
            else -> {
                val sortDialog = fragment as SortOptionsDialog
                val item = argument as SortOptionsDialogBinding

                val navController = sortDialog.findNavController()
                val key = sortDialog.args.requestCode
                val option = ContestSortOption.OPTION_1_ASC
                // Posts OptionSelected(2) to the previous back stack entry under the dialog's
                // request code, then marks the second option as selected and the first as not
                // selected in the dialog's views.
                navController.setBackStackResult(key, SortOptionsDialog.SortOption.OptionSelected(2))
                sortDialog.selectSortOption2Asc(item)
                sortDialog.deselectSortOption1(item)
            }
        }
    }
}

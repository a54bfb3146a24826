/*
 * Deposit version of the payment web view. It gives the base fragment the form HTML and the URL
 * from its navigation arguments, and turns dialog results into navigation. onBackPressed and
 * showEmptyState open alert dialogs under request codes "10" and "11", and showLoading observes
 * the primary button for those same codes. The codes in these three methods must therefore stay in
 * step.
 */
package com.bravenor.ui.payment.paymentwebview

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.payment.webview.DepositPaymentWebViewFragmentArgs

import com.bravenor.R
import com.bravenor.ui.general.dialogs.observePrimaryButton
import com.bravenor.ui.general.dialogs.showAlertSheet

import ui.util.navigateWhenResumed

class DepositPaymentWebViewFragment : AbstractPaymentWebViewFragment() {
    /**
     * The navigation arguments, read lazily,
     * so touching it before the fragment has arguments throws.
     */
    internal val args: DepositPaymentWebViewFragmentArgs by navArgs()

    override fun getHtmlData(): String? = args.form

    override fun getUrl(): String? = args.url

    override fun navigateToTransactions() {
        // The transaction, wallet flow and provider description are copied straight from args into
        // the success action.
        navigateWhenResumed(
            PaymentWebViewDirections.Success(
                transaction = args.transaction,
                walletFlow = args.walletFlow,
                paymentProviderDescription = args.paymentProviderDescription
            )
        )
    }

    override fun showLoading() {
        // 2131296876 is the navigation destination id
        findNavController().showAlertSheet(2131296876, "10").observePrimaryButton(viewLifecycleOwner) {
            // Primary button of the leave dialog ("10") pops this screen off the back stack.
            findNavController().popBackStack()
        }

        findNavController().showAlertSheet(2131296876, "11").observePrimaryButton(viewLifecycleOwner) {
            // Primary button of the not-complete dialog ("11") moves on to the success
            // destination.
            navigateToTransactions()
        }
    }

    override fun onBackPressed() {
        navigateWhenResumed(
            PaymentWebViewDirections.buildDialog(
                requestCode = "10",
                title = getString(R.string.web_view_dialog_title),
                primaryButtonRes = R.string.button_30_min,
                secondaryButtonRes = R.string.button_4h
            )
        )
    }

    override fun showEmptyState() {
        navigateWhenResumed(
            PaymentWebViewDirections.buildDialog(
                requestCode = "11",
                title = getString(R.string.web_view_dialog_not_complete_title),
                message = getString(R.string.web_view_dialog_not_complete_description),
                primaryButtonRes = android.R.string.ok,
                dismissable = false,
            )
        )
    }

    companion object {}
}

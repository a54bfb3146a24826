/*
 * Withdraw version of the payment web view, built like the deposit one but on
 * WithdrawPaymentWebViewDirections. The form HTML and the URL come from its navigation arguments.
 * Back press and empty state open dialogs under request codes "10" and "11", and showLoading
 * observes those codes to pop the screen or move to success. The request codes in these three
 * methods must match for a result to reach its handler.
 */
package com.bravenor.ui.payment.paymentwebview

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import app.payment.webview.WithdrawPaymentWebViewFragmentArgs

import com.bravenor.R
import com.bravenor.ui.general.dialogs.showAlertSheet

import ui.util.navigateWhenResumed

class WithdrawPaymentWebViewFragment : AbstractPaymentWebViewFragment() {
    /**
     * The navigation arguments, resolved lazily from the fragment's
     * arguments.
     */
    internal val args: WithdrawPaymentWebViewFragmentArgs by navArgs()

    override fun getHtmlData(): String? = args.form

    override fun getUrl(): String? = args.url

    override fun navigateToTransactions() {
        navigateWhenResumed(
            WithdrawPaymentWebViewDirections.ActionSuccess(
                transaction = args.transaction,
                walletFlow = args.walletFlow,
                null
            )
        )
    }

    override fun showLoading() {
        // 2131298665 is the navigation destination id
        findNavController().showAlertSheet(2131298665, "10").observe(viewLifecycleOwner) {
            findNavController().popBackStack()
        }

        findNavController().showAlertSheet(2131298665, "11").observe(viewLifecycleOwner) {
            navigateToTransactions()
        }
    }

    override fun onBackPressed() {
        navigateWhenResumed(
            WithdrawPaymentWebViewDirections.actionNavigateBack(
                requestCode = "10",
                title = getString(R.string.web_view_dialog_title),
                firstButton = R.string.button_30_min,
                secondButton = R.string.button_4h
            )
        )
    }

    override fun showEmptyState() {
        navigateWhenResumed(
            WithdrawPaymentWebViewDirections.actionNavigateBack(
                requestCode = "11",
                title = getString(R.string.web_view_dialog_not_complete_title),
                message = getString(R.string.web_view_dialog_not_complete_description),
                firstButton = android.R.string.ok,
                secondButton = 0,
                isDismissable = false,
            )
        )
    }

    companion object {}
}

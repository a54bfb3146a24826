/*
 * Shows the screen that confirms a finished transfer. It reads the transaction item from the
 * navigation arguments, puts its formatted amount and client wallet name into the layout, and
 * closes the hosting activity when the user taps the button.
 */
package com.bravenor.ui.payment.aldetia.overview

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import databinding.PaPaymentSuccessFragmentBinding
import pa.transfer.overview.PaPaymentSuccessFragmentArgs
import ui.util.formatCurrency

internal class PaPaymentSuccessFragment : Fragment(R.layout.pa_payment_success_fragment) {
    private val navArgs by navArgs<PaPaymentSuccessFragmentArgs>()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        val binding = PaPaymentSuccessFragmentBinding.bind(view)

        val transactionItem = navArgs.paTransferTransactionItem
        binding.successAmountTextView.text = formatCurrency(transactionItem.amount, transactionItem.currency, null)
        binding.successWalletTextView.text = transactionItem.clientWalletName
        // This finishes the whole activity instead of popping this fragment, so the user leaves
        // every screen in that activity at once.
        binding.successGotItButton.setOnClickListener { activity?.finish() }
    }
}

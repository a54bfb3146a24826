/*
 * Shows the bank account picker in a bottom sheet and reports the chosen account back to the
 * screen that opened it. The Compose content reads its lists, the selected index and the payment
 * context from the navigation arguments. Picking an account posts its index as a fragment result
 * under REQUEST_KEY_BANK_ACCOUNTS and leaves the sheet. The default action instead navigates to
 * adding a new bank account, passing on the same payment context.
 */
package com.bravenor.ui.payment.paymentdetails.bankaccounts

import app.accountpicker.showAccountPicker
import app.accountpicker.BankAccountsBottomSheetArgs
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import app.theme.AppTheme
import ui.util.navigateWhenResumed

internal class BankAccountsBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * The navigation arguments, read lazily from the fragment's
     * arguments on first access.
     */
    private val args by navArgs<BankAccountsBottomSheetArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle being destroyed, rather
        // than to the ComposeView being detached from its window.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            AppTheme {
                // The result is set before popBackStack, so a listener registered for
                // REQUEST_KEY_BANK_ACCOUNTS receives a bundle mapping
                // KEY_SELECTED_BANK_ACCOUNT_INDEX to the tapped index. Delivery happens once that
                // listener's lifecycle is started. Dismissing the sheet sets no result, so the
                // caller sees no selection.
                showAccountPicker(
                    accountNames = args.accountNames,
                    bankAccounts = args.bankAccounts,
                    selectedAccountIndex = args.selectedIndex,
                    onDismissRequest = { dismiss() },
                    onAccountSelected = { index ->
                        setFragmentResult(
                            requestKey = REQUEST_KEY_BANK_ACCOUNTS,
                            result = bundleOf(KEY_SELECTED_BANK_ACCOUNT_INDEX to index)
                        )
                        findNavController().popBackStack()
                    },
                    onClickDefault = {
                        navigateWhenResumed(
                            BankAccountsDirections.addBankAccount(
                                walletFlow = args.walletFlow,
                                agent = args.agent,
                                provider = args.provider,
                                providerTarget = args.providerTarget
                            )
                        )
                    }
                )
            }
        }
    }

    internal companion object {
        /**
         * The caller must register its result listener under this key. It then reads the chosen
         * index from the result bundle under KEY_SELECTED_BANK_ACCOUNT_INDEX.
         */
        const val REQUEST_KEY_BANK_ACCOUNTS = "dialog_rc_bank_account_item_select"
        const val KEY_SELECTED_BANK_ACCOUNT_INDEX = "key_selected_bank_account_index"
    }
}

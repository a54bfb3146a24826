/*
 * Hosts the bank accounts list as a Compose screen. onCreateView returns a ComposeView, registers
 * a back-press callback, starts an observer on the view model's action channel, and sets
 * MyBankAccountsScreen inside AppTheme as content. From the screen, back navigates up, messages
 * open as URLs, and retry navigates to AddBankAccount with its default arguments.
 */
package com.bravenor.ui.settings.mybankaccounts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.bindings.BackCallbackHandler
import app.ui.bankdetails.ActionHandler
import app.ui.bankdetails.MyBankAccountsScreen
import app.ui.bankdetails.MyBankAccountsViewModel
import app.theme.AppTheme
import ui.util.launchSharedFlowObserver
import ui.util.navigateWhenResumed
import ui.util.openUrl
import app.ui.directions.viewModelFactory

class MyBankAccountsFragment : Fragment() {
    /**
     * Scoped to this fragment and created through the shared viewModelFactory.
     */
    private val viewModel: MyBankAccountsViewModel by viewModels { viewModelFactory(this) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )

            // Registered with viewLifecycleOwner, so the callback is removed once the view is
            // destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = { BackCallbackHandler(2, this@MyBankAccountsFragment)(this) },
            )

            launchSharedFlowObserver(
                this@MyBankAccountsFragment,
                viewModel.actionChannel,
                ActionHandler(this@MyBankAccountsFragment),
            )

            setContent {
                AppTheme {
                    // Retry uses AddBankAccount() defaults, so no provider, agent or bank details
                    // are sent, and walletFlow is 1.
                    MyBankAccountsScreen(
                        viewModel = viewModel,
                        onBackClick = { findNavController().navigateUp() },
                        onMessage = {
                            this@MyBankAccountsFragment.openUrl(it)
                        },
                        onRetry = {
                            navigateWhenResumed(
                                this@MyBankAccountsFragment,
                                MyBankAccountsDirections.AddBankAccount()
                            )
                        },
                    )
                }
            }
        }
    }
}

/*
 * Shows the success screen after a bank account is added and decides where its button leads.
 * onCreateView returns a ComposeView that draws SuccessScreen inside the app theme. The navigation
 * arguments are read lazily through FragmentArgumentsGetter and supply the data for the withdrawal
 * route. On click, settings takes priority when the nav controller reports that destination.
 * Otherwise the withdrawal opens only when the success destination exists and all three required
 * arguments are present.
 */
package com.bravenor.ui.settings.mybankaccounts.addaccount.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavArgsLazy
import androidx.navigation.fragment.findNavController
import app.addbankaccount.AddBankAccountFragmentArgs
import com.bravenor.R
import screen.SuccessScreen
import app.theme.AppTheme.ProvideAppTheme
import ui.util.hasDestination
import ui.util.navigateWhenResumed

/**
 * Fragment screen to display success of an adding bank account.
 */
class AddBankAccountSuccessFragment : Fragment() {

    /**
     * The arguments are parsed from the fragment's Bundle on first access, not at construction, so
     * they are first read inside the click handler.
     */
    val viewModel by NavArgsLazy(AddBankAccountFragmentArgs::class, FragmentArgumentsGetter(this))

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Disposes the composition when the view leaves the window or is released from a pooling
        // container.
        setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool
        )
        setContent {
            ProvideAppTheme {
                // isWithdrawFlow uses the same destination check as the second click branch, so
                // the screen's mode and the withdrawal route agree.
                SuccessScreen(
                    isWithdrawFlow = findNavController().hasDestination(R.id.bankAccountSuccessFragment),
                    onButtonClick = {
                        // Back to settings when reachable, otherwise continue to the withdrawal
                        if (findNavController().hasDestination(R.id.settings)) {
                            navigateWhenResumed(
                                ActionOnlyNavDirections(R.id.action_global_settings)
                            )
                        } else if (findNavController().hasDestination(R.id.bankAccountSuccessFragment)
                            && viewModel.providerTarget != null
                            && viewModel.provider != null
                            && viewModel.bankDetails != null
                        ) {
                            navigateWhenResumed(
                                AddBankAccountSuccessDirections.Withdraw(
                                    providerTarget = viewModel.providerTarget!!,
                                    provider = viewModel.provider!!,
                                    walletFlow = viewModel.walletFlow,
                                    bankDetails = viewModel.bankDetails!!,
                                    agent = viewModel.agent
                                )
                            )
                        }
                    }
                )
            }
        }
    }

    /**
     * Supplies the fragment's arguments to [viewModel].
     */
    class FragmentArgumentsGetter(val fragment: Fragment) :
        () -> Bundle {
        /**
         * Called by NavArgsLazy. A fragment created without arguments fails here with
         * IllegalStateException instead of falling back to defaults.
         */
        override fun invoke(): Bundle {
            return fragment.arguments
                ?: throw IllegalStateException("Fragment $fragment has null arguments")
        }
    }
}

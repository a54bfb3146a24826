package com.bravenor.ui.dashboard.account.success

import app.campaign.success.AccountSuccessAction
import app.campaign.success.AccountSuccessActionHandler
import app.campaign.success.CampaignSuccessScreen
import app.campaign.success.CreateCampaignAccountSuccessFragmentArgs
import app.campaign.success.CreateCampaignAccountSuccessViewModel
import app.campaign.success.TradingAccountComparator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import core.MainNavGraphDirections
import app.ui.directions.viewModelFactory
import theme.ProvideAppTheme
import ui.util.launchSharedFlowObserver
import ui.util.navigateWhenResumed

class CreateCampaignAccountSuccessFragment : Fragment() {

    private val viewModel by viewModels<CreateCampaignAccountSuccessViewModel> { viewModelFactory(this) }
    private val args: CreateCampaignAccountSuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val actionHandler = AccountSuccessActionHandler(this)
        // Actions from the view model are observed here, before the view exists, and handled by
        // AccountSuccessActionHandler.
        launchSharedFlowObserver(viewModel.actionChannel, actionHandler)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme {
                    CampaignSuccessScreen(
                        onStart = {
                            // Deposit into the wallet of the chosen currency
                            // for the first trading account that has campaigns
                            val wallet = viewModel.wallets
                                .find { it.currency.currencyCode == args.currencyCode }

                            val account = viewModel.tradingAccounts
                                .sortedWith(TradingAccountComparator())
                                .find { it.campaigns.isNotEmpty() }

                            if (wallet != null && account != null) {
                                // Nothing is sent when either lookup fails, so tapping start then
                                // does nothing.
                                viewModel.sendAction(AccountSuccessAction.NavigateToDeposit(wallet, account))
                            }

                        },
                        onOpenTerminal = {
                            navigateWhenResumed(
                                MainNavGraphDirections.actionGlobalMain(true)
                            )
                        },
                    )
                }
            }
        }
    }
}

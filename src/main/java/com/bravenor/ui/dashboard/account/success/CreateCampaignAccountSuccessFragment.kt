/*
 * Shows the campaign account success screen and routes both its buttons and its view model events
 * back through this fragment. The view model emits actions on a shared flow, which
 * AccountSuccessActionHandler receives. The screen's deposit and accounts callbacks are built
 * directly around the fragment.
 */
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
import app.ui.directions.viewModelFactory
import app.theme.AppTheme.ProvideAppTheme
import ui.util.launchSharedFlowObserver
import ui.util.navigateWhenResumed

class CreateCampaignAccountSuccessFragment : Fragment() {

    /**
     * Scoped to this fragment and created on first access by the factory from viewModelFactory, so
     * it survives configuration changes while the fragment stays on the back stack.
     */
    val viewModel by viewModels<CreateCampaignAccountSuccessViewModel> { viewModelFactory(this) }
    val args: CreateCampaignAccountSuccessFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val actionHandler = AccountSuccessActionHandler(this)
        // The first access of viewModel happens here, so the view model is created before the UI
        // is composed.
        launchSharedFlowObserver(viewModel.actionChannel, actionHandler)

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ProvideAppTheme {
                    CampaignSuccessScreen(
                        DepositSubmitAction(this@CreateCampaignAccountSuccessFragment),
                        NavigateToAccountsAction(this@CreateCampaignAccountSuccessFragment),
                    )
                }
            }
        }
    }
}

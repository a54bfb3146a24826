/*
 * Builds the contest campaign screen as a Compose view backed by ContestCampaignViewModel. On each
 * view creation it copies the navigation arguments into the view model, seeds its state and starts
 * the two campaign loads. It then forwards the view model's action channel to an ActionHandler and
 * renders ContestInfoSection from the state flow. The info and back callbacks from the UI go
 * straight to the navigation controller.
 */
package com.bravenor.ui.settings.campaigndashboard.contest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.ui.register.brisaren.BrisaRenFragmentDirections
import app.contest.viewmodel.ActionHandler
import app.contest.viewmodel.ContestCampaignFragmentArgs
import app.contest.viewmodel.ContestCampaignViewModel
import app.contest.viewmodel.ContestCampaignState
import app.contest.viewmodel.getContestCampaignInfo
import app.contest.viewmodel.getContestCampaignResults
import app.ui.contest.ContestInfoSection
import app.ui.directions.ActivityFinder
import kotlinx.coroutines.launch
import app.readdocument.ResultHandlerLambda
import app.theme.AppTheme
import ui.util.launchSharedFlowObserver
import ui.util.navigateWhenResumed

class ContestCampaignFragment : Fragment() {

    private val viewModel by viewModels<ContestCampaignViewModel> { ActivityFinder.viewModelFactory(this) }
    private val navArgs: ContestCampaignFragmentArgs by navArgs()

    /**
     * The account name and campaign id are set on the view model before the state update and the
     * loads below run in this method.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = with(navArgs) {
        viewModel.tradingAccountName = tradingAccountName
        viewModel.campaignId = campaignId

        // The cast throws ClassCastException if the returned value is not a ContestCampaignState.
        viewModel.setState { ResultHandlerLambda(2, navArgs.tradingAccountName)(this) as ContestCampaignState }
        // Loads the campaign info and its results in the view model's scope
        viewModel.viewModelScope.launch { viewModel.getContestCampaignInfo() }
        // Each load runs in its own coroutine, so neither waits for the other to finish.
        viewModel.viewModelScope.launch { viewModel.getContestCampaignResults() }
        launchSharedFlowObserver(this@ContestCampaignFragment, viewModel.actionChannel, ActionHandler(this@ContestCampaignFragment))
        ComposeView(requireContext()).apply {
            // The composition is disposed when the view tree's lifecycle is destroyed, so it
            // follows the fragment's view rather than the fragment itself.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    ContestInfoSection(
                        state = viewModel.stateFlow,
                        onInfoClicked = { title, message -> navigateWhenResumed(BrisaRenFragmentDirections.createDialogAction("dialog_rc_info", getString(title), getString(message))) },
                        onBackClick = { findNavController().navigateUp() })
                }
            }
        }
    }

    companion object {}
}

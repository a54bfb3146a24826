/*
 * Shows a campaign's paged rebate results. onCreate asks the view model for the campaign info and
 * results, using IDs from the navigation arguments. onViewCreated builds the list adapter, sends
 * its clicks to the view model, and starts three observers: the adapter's load state, the
 * view-model state and the view-model action channel. The adapter is kept in a field so that
 * onViewState and retry can reach it after setup.
 */
package com.bravenor.ui.settings.campaigndashboard.results

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import campaign.results.CampaignResultAdapter
import campaign.results.CampaignResultsActionHandler
import campaign.results.CampaignResultsArgs
import campaign.results.CampaignResultsViewUpdater
import campaign.results.ItemInstantMapper
import campaign.results.getCampaignInfo
import campaign.results.getCampaignResults
import campaign.results.RebateCampaignResultsState
import campaign.results.RebateCampaignResultsViewModel
import campaign2.CampaignResultItem
import androidx.paging.PagingData
import ui.util.formatCurrency
import campaign.results.StateObserverLambda
import com.bravenor.R
import ui.util.KeyedDiffCallback
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import app.ui.binding2.RebateCampaignResultsBinding
import app.ui.directions.viewModelFactory
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui3.LoadStateAdapter

class RebateCampaignResultsFragment : Fragment(R.layout.rebate_campaign_results) {

    /**
     * Scoped to this fragment, built by viewModelFactory(this) and created lazily on first access.
     */
    private val viewModel by viewModels<RebateCampaignResultsViewModel> { viewModelFactory(this) }
    private val navArgs: CampaignResultsArgs by navArgs()

    /**
     * Null until onViewCreated runs; every use goes through a safe call, so calls made before then
     * do nothing.
     */
    internal var adapter: CampaignResultAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The requests are made in onCreate rather than onViewCreated, so they run once per
        // fragment instance and not again when only the view is recreated.
        val tradingAccountName = navArgs.tradingAccountName
        val campaignId = navArgs.campaignId
        viewModel.getCampaignInfo(id = campaignId, server = tradingAccountName)

        viewModel.getCampaignResults(id = campaignId, server = tradingAccountName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RebateCampaignResultsBinding.bind(view)

        binding.toolbar.apply {
            setupWithNavController(findNavController())
        }

        // This diff callback, built from ItemInstantMapper, is what the adapter uses to compare
        // list items.
        val differ = KeyedDiffCallback(ItemInstantMapper)

        val resultAdapter = CampaignResultAdapter(differ).apply {
            // These method references are bound to this view model instance, so item and info
            // clicks call it directly.
            onItemClickListener = viewModel::toggleListItemExpansion
            onAccumulatedRebateInfoClickListener = viewModel::onAccumulatedRebateInfoClicked
        }

        // Updates the views from the adapter's flow while the view lifecycle is alive
        // Collection is tied to the view lifecycle, so it stops when the view is destroyed even
        // though the fragment may remain.
        resultAdapter.loadStateFlow
            .onEach { CampaignResultsViewUpdater(it, this, binding).update() }
            .launchIn(viewLifecycleOwner.lifecycleScope)

        adapter = resultAdapter
        binding.recyclerView.adapter = resultAdapter
        // Replaces the plain adapter set just above with one that adds a LoadStateAdapter footer.
        // The footer's retry lambda reads the field when it is clicked, not when it is created.
        binding.recyclerView.adapter = adapter?.withLoadStateFooter(
            footer = LoadStateAdapter { adapter?.retry() }
        )

        // View-model state goes to StateObserverLambda, and one-shot actions from actionChannel go
        // to CampaignResultsActionHandler; both are given this fragment.
        launchStateObserver(viewModel.stateFlow, StateObserverLambda(0, binding, this))
        launchSharedFlowObserver(this, viewModel.actionChannel, CampaignResultsActionHandler(this))
    }

    /**
     * The total rebate in the campaign's currency; empty until both are known.
     */
    fun config(state: RebateCampaignResultsState): String {
        // If either value is missing, an empty string is returned before formatCurrency is called.
        // The third argument is always null here.
        val totalRebate = state.totalRebate ?: return ""
        val currency = state.currency ?: return ""
        return formatCurrency(totalRebate, currency, null)
    }

    fun onViewState(results: PagingData<CampaignResultItem>) {
        // The safe call checks the receiver first, so while adapter is null the view lifecycle is
        // not read and nothing is submitted.
        adapter?.submitData(viewLifecycleOwner.lifecycle, results)
    }

    /**
     * Loads the failed results page again.
     */
    fun retry() {
        adapter?.retry()
    }
}

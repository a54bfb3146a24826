/*
 * Shows all campaigns in a paged recycler list with a load-state footer. The fragment requests the
 * campaigns once, in onCreate. Each state emission from the view model is then submitted to the
 * adapter, while the adapter's load state drives the surrounding view. View model actions go to
 * CampaignListActionHandler.
 */
package com.bravenor.ui.settings.campaigndashboard.list

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import campaignlist.CampaignListActionHandler
import campaignlist.CampaignListAdapter
import campaignlist.CampaignListViewModel
import campaignlist.CampaignResultsNavigator
import campaignlist.CampaignsLoader
import campaignlist.ViewStateUpdater
import com.bravenor.R
import dashboard.account.AccountStringActionFunction
import app.ui.binding2.RecyclerListBinding
import app.ui.directions.ActivityFinder
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import app.ui3.LoadStateAdapter
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class CampaignListFragment : Fragment(R.layout.recycler_list) {

    internal val viewModel by viewModels<CampaignListViewModel> { ActivityFinder.viewModelFactory(this) }
    /**
     * The adapter is null until onViewCreated, so the safe calls on it do nothing before then.
     */
    internal var adapter: CampaignListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs in onCreate, so the request is made once per fragment instance and not again
        // when the view is recreated.
        viewModel.getAllCampaigns()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        RecyclerListBinding.bind(view).apply {
            toolbarView.setupWithNavController(findNavController())
            CampaignListAdapter(CampaignResultsNavigator(viewModel), AccountStringActionFunction(viewModel, 1)).also {
                // Load-state updates are collected in the view lifecycle scope, so collection
                // stops when the view is destroyed.
                it.loadStateFlow.onEach(ViewStateUpdater(this@CampaignListFragment, this)::invoke).launchIn(viewLifecycleOwner.lifecycleScope)
                adapter = it
            }
            recyclerView.adapter = adapter
            // The footer wraps the stored adapter, and its retry button calls retry on that same
            // adapter.
            recyclerView.adapter = this@CampaignListFragment.adapter?.withLoadStateFooter(
                LoadStateAdapter { adapter?.retry() }
            )
        }
        launchStateFlowObserver(
            fragment = this,
            stateFlow = viewModel.stateFlow,
            onState = { adapter?.submitData(viewLifecycleOwner.lifecycle, it.listItems) },
        )
        launchSharedFlowObserver(this, viewModel.actionChannel, CampaignListActionHandler(this))
    }
}

/*
 * Shows a paged list of contests. The toolbar and scroll behaviour are set only when this fragment
 * is the contests tab's own destination, and the app bar is hidden otherwise. The adapter's load
 * states drive the progress and empty views, and a footer offers retry. Clicking a contest's
 * results goes through the view model, which sends a NavigateToDralaTorResults action that this
 * fragment turns into navigation carrying the contest id and name. showEldeVex is launched only on
 * a fresh start, not on a restore.
 */
package com.bravenor.ui.selranex.contest

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.NavigationUI
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.directions.viewModelFactory
import com.google.android.material.appbar.AppBarLayout
import com.bravenor.R
import app.ui.binding2.ListPageBinding
import app.dralator.EldeVexViewModel
import app.eldevex.ContestListAdapter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import loadstate.PagingLoadStateAdapter
import app.dralator.ContestAction
import app.dralator.showEldeVex
import kotlinx.coroutines.flow.filterIsInstance
import menu.IbContestsMenuItemClickListener
import util.isCurrentDestination
import ui.util.launchSharedFlowObserver

class EldeVexFragment : Fragment(R.layout.list_page) {

    val viewModel: EldeVexViewModel by viewModels { viewModelFactory(this) }
    lateinit var adapter: ContestListAdapter

    @SuppressLint("NotifyDataSetChanged")
    override fun onResume() {
        super.onResume()
        // Rebinds every row the adapter shows on each resume, without diffing.
        adapter.notifyDataSetChanged()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ListPageBinding.bind(view)
        if (findNavController().isCurrentDestination(R.id.nav_tab_ib_contests)) {
            NavigationUI.setupWithNavController(binding.toolbarView, findNavController())
            (binding.eldeVexScrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior =
                AppBarLayout.ScrollingViewBehavior()
            binding.toolbarView.setOnMenuItemClickListener(IbContestsMenuItemClickListener(this))
        } else {
            (binding.eldeVexScrollView.layoutParams as CoordinatorLayout.LayoutParams).behavior = null
            binding.appBarLayout.isGone = true
        }

        adapter = ContestListAdapter(viewModel::onViewResultsClicked)
        adapter.loadStateFlow
            .onEach { loadStates ->
                binding.progressLayout.isVisible = loadStates.refresh is LoadState.Loading
                // Shown only after a finished refresh that left no items, so neither loading nor a
                // failed refresh shows the empty view.
                binding.emptyView.isVisible =
                    loadStates.refresh is LoadState.NotLoading && adapter.itemCount == 0
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
        binding.recyclerView.adapter = adapter
        // Replaces the plain adapter set just above with one that adds a load-state footer, whose
        // retry calls adapter.retry.
        binding.recyclerView.adapter = adapter.withLoadStateFooter(PagingLoadStateAdapter { adapter.retry() })
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        // The bundle keys must match those that DralaTorResults directions put, contestId and
        // contestName.
        launchSharedFlowObserver(viewModel.actionChannel.filterIsInstance<ContestAction.NavigateToDralaTorResults>()) { action ->
            findNavController().navigate(
                R.id.dralaTorResults,
                bundleOf("contestId" to action.contestId, "contestName" to action.contestName)
            )
        }

        if (savedInstanceState == null) {
            viewLifecycleOwner.lifecycleScope.launch { showEldeVex() }
        }
    }
}

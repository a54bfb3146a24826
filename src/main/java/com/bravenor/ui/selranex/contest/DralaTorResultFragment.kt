/*
 * Shows a contest's result rows with a search box, the user's own rank and sort options, linking
 * the view's controls to DralaTorResultViewModel and drawing its state. onViewCreated binds the
 * layout, attaches the adapter and listeners, then starts observers on the view model's state flow
 * and action channel. Only after that, once the view is started, does it pass the navigation
 * arguments to the view model. Search text and retry both call getContestResult with refresh set.
 * A sort choice arrives as a navigation result and goes to SortOptionSelectedHandler. The view
 * model's job is cancelled when the view is destroyed.
 */
package com.bravenor.ui.selranex.contest

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import base.FragmentMenuItemClickListener
import app.ui.directions.viewModelFactory
import com.bravenor.R
import app.ui.binding2.DralaTorResultBinding
import app.dralator.DralaTorResultFragmentArgs
import app.dralator.DralaTorResultViewModel
import app.eldevex.DralaTorResultAdapter
import app.eldevex.DralaTorResultDiffCallback
import ui.util.getNavEntryKey
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver
import app.dralator.DralaTorActionHandler
import app.dralator.DralaTorCurrentRankingGetter
import app.dralator.SortOptionSelectedHandler
import com.bravenor.ui.general.dialogs.SortOptionsDialog
import misalio.FormViewStateCollector
import kotlinx.coroutines.launch

class DralaTorResultFragment : Fragment(R.layout.ib_contest_result) {

    val viewModel: DralaTorResultViewModel by viewModels { viewModelFactory(this) }
    private val navArgs: DralaTorResultFragmentArgs by navArgs()
    /**
     * Created anew in each onViewCreated, so reading it before the first view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: DralaTorResultAdapter

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the view model's current job, if any, along with the view; the view model
        // outlives the view, and a recreated view calls setContestParameters again.
        viewModel.job?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = DralaTorResultBinding.bind(view)
        adapter = DralaTorResultAdapter(DralaTorResultDiffCallback)
        binding.recyclerView.adapter = adapter

        binding.errorView.btnErrorRetry.setOnClickListener { viewModel.getContestResult(refresh = true) }
        binding.ownRankLayout.setOnClickListener { viewModel.onShowOwnRank() }
        binding.ibRankClose.setOnClickListener { viewModel.onHideOwnRank() }
        binding.jumpToMyRankButton.setOnClickListener { viewModel.onJumpToOwnRank() }
        binding.searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Returning false leaves submit to the SearchView's default handling, since searching
            // already happens as the text changes.
            override fun onQueryTextSubmit(query: String?): Boolean = false

            override fun onQueryTextChange(newText: String?): Boolean {
                // Each change reloads with the current text, so clearing the box reloads with
                // empty text.
                viewModel.getContestResult(searchQuery = newText, refresh = true)
                return true
            }
        })

        // Lets the toolbar's navigation icon and title follow the nav graph, though each emitted
        // state then overwrites the title with its contestName.
        NavigationUI.setupWithNavController(binding.toolbarView, findNavController())
        binding.toolbarView.setOnMenuItemClickListener(FragmentMenuItemClickListener(this))

        // Result delivered back to this screen under result code "50"
        findNavController().getNavEntryKey<Any>(R.id.dralaTorResultFragment, "50")
            .observe(viewLifecycleOwner) { SortOptionSelectedHandler(this)(it as SortOptionsDialog.SortOption) }

        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.toolbarView.title = state.contestName
            adapter.submitList(state.items)
        }
        // The IB's own rank in the contest (FormViewStateCollector from kind 5 on the results screen).
        launchStateObserver(viewModel.stateFlow) { observe(mapState(DralaTorCurrentRankingGetter), FormViewStateCollector(5, this@DralaTorResultFragment, binding)) }
        // Actions: an error's message, a scroll to the user's own rank, the sort sheet, the live chat.
        launchSharedFlowObserver(viewModel.actionChannel, DralaTorActionHandler(this, binding))

        // Runs last and once started, when the actions' observer collects, so the first state and
        // actions emitted for these arguments are not missed.
        viewLifecycleOwner.lifecycleScope.launch { lifecycle.withStarted { viewModel.setContestParameters(navArgs.contestId, navArgs.contestName) } }
    }

    companion object {}
}

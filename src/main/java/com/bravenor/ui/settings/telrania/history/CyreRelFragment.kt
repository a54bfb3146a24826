/*
 * Screen that lists history items and shows a progress overlay while loading. The toolbar's up
 * arrow and the system back button both call navigateUp. Each time the view is created, a new
 * adapter is attached, view-model state drives both the progress layout and the list, actions go
 * to CyreRelActionHandler, and load is then requested.
 */
package com.bravenor.ui.settings.telrania.history

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.ui.base.BaseFragment
import com.bravenor.R
import app.ui.directions.ActivityFinder
import app.ui.binding2.ProgressListBinding
import historyadapter.W8BenHistoryAdapter
import historyadapter.W8BenHistoryDiffCallback
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import cyrerel.CyreRelActionHandler
import cyrerel.CyreRelViewModel

class CyreRelFragment : BaseFragment(R.layout.progress_list) {

    internal val viewModel: CyreRelViewModel by viewModels { ActivityFinder.viewModelFactory(this) }

    internal var adapter: W8BenHistoryAdapter? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ProgressListBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        // The callback is bound to the view lifecycle, so it is removed when the view is destroyed
        // and is not registered twice after the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().navigateUp()
        }

        adapter = W8BenHistoryAdapter(
            diffCallback = W8BenHistoryDiffCallback,
        )
        binding.recyclerView.adapter = adapter

        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.progressLayout.isVisible = state.isInProgress
            // submitList compares the new items with the old ones through
            // W8BenHistoryDiffCallback, so only changed rows are rebound.
            adapter?.submitList(state.items)
        }
        launchSharedFlowObserver(viewModel.actionChannel, CyreRelActionHandler(this))

        // Load runs after the observers are set up, and it runs again whenever the view is
        // recreated.
        viewModel.load()
    }
}

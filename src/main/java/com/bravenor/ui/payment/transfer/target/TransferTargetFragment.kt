/*
 * Shows a searchable list of transfer targets and hands each row tap or row action to the view
 * model. The list adapter, the search listener and two observers (one for the view model's state
 * flow and one for its action channel) are all set up in onViewCreated. The view model is given
 * the navigation arguments only after both observers have been launched. The adapter reference
 * lives only as long as the view, so list updates that arrive after the view is destroyed are
 * dropped.
 */
package com.bravenor.ui.payment.transfer.target

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import app.ui.binding2.ListScreenBinding
import app.ui.directions.viewModelFactory
import com.bravenor.ui.payment.transfer.target.adapter.TransferTargetAdapter
import com.bravenor.ui.payment.transfer.target.adapter.TransferTargetItemCallback
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import transfer.target.ActionHandler
import transfer.target.LaunchStateObserver
import transfer.target.SearchQueryListener
import transfer.target.TransferTargetFragmentArgs
import transfer.target.TransferTargetViewModel
import transfer.target.UpdateItemsRunnable
import com.bravenor.domain.model.transfer.TransferTargetItem

class TransferTargetFragment : Fragment(R.layout.fragment_transfer_target) {

    val viewModel by viewModels<TransferTargetViewModel> { viewModelFactory(this) }
    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is null whenever no view exists.
     */
    var adapter: TransferTargetAdapter? = null

    private val args by navArgs<TransferTargetFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(ListScreenBinding.bind(view)) {
            // Sends the toolbar's navigation tap through the activity's back dispatcher, so it
            // takes the same path as a system back press.
            toolbar.setNavigationOnClickListener {
                requireActivity().onBackPressedDispatcher.onBackPressed()
            }

            searchView.setOnQueryTextListener(SearchQueryListener(this@TransferTargetFragment))

            // Row callbacks only forward to the view model; the adapter itself holds no selection
            // logic.
            adapter = TransferTargetAdapter(TransferTargetItemCallback).apply {
                onItemSelected = { viewModel.onItemSelected(it) }
                onItemAction = { item, action ->
                    viewModel.onItemAction(item, action)
                }
            }.also {
                list.adapter = it
            }

            this@TransferTargetFragment.launchStateObserver(
                viewModel.stateFlow,
                LaunchStateObserver(this, this@TransferTargetFragment)
            )
            this@TransferTargetFragment.launchSharedFlowObserver(
                viewModel.actionChannel,
                ActionHandler(this@TransferTargetFragment)
            )
            // The items argument is converted to a List before it is handed over, together with
            // the chosen target.
            viewModel.initialize(args.target, args.items.toList())
        }
    }

    override fun onDestroyView() {
        // Drops the adapter before the view goes away, so the fragment does not hold on to it
        // between views.
        adapter = null
        super.onDestroyView()
    }

    /**
     * Shows the list; while no search is typed, the list then scrolls to the checked row.
     */
    fun ListScreenBinding.updateItems(items: List<TransferTargetItem>, isQueryEmpty: Boolean, scrollPosition: Int) {
        // The safe call makes this a no-op once onDestroyView has cleared the adapter.
        adapter?.submitList(items, UpdateItemsRunnable(isQueryEmpty, this, scrollPosition))
    }

    companion object {}
}

/*
 * Shows a searchable list of nationalities and returns the one the user picks. Search text changes
 * go to the view model, which filters its loaded nationalities into the state. Each emitted state
 * is rendered by submitting its items to the list adapter. One-shot actions go to an action
 * handler, and tapping a row sends a navigate-up-with-result action carrying that nationality.
 */
package com.bravenor.ui.nationality

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.databinding.FragmentNationalityBinding
import app.ui.directions.viewModelFactory
import com.bravenor.domain.model.Nationality
import nationality.NationalityAction
import nationality.NationalityActionHandler
import nationality.NationalityState
import nationality.NationalityViewModel
import app.ui.nationality.NationalityAdapter
import app.ui.nationality.NationalityDiffCallback
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class NationalityFragment : Fragment(R.layout.fragment_nationality) {
    val viewModel: NationalityViewModel by viewModels { viewModelFactory(this) }

    internal lateinit var adapter: NationalityAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentNationalityBinding.bind(view)) {
            toolbar.setNavigationOnClickListener {
                findNavController().popBackStack()
            }
            searchView.setOnQueryTextListener(queryListener)
            // Assigned before the observers start because setState reads this lateinit adapter,
            // and reading it unassigned would throw.
            adapter = NationalityAdapter(NationalityDiffCallback).apply {
                onNationalitySelected = { nationality ->
                    viewModel.onNationalitySelected(nationality)
                }
            }
            nationalityRecyclerView.adapter = adapter
            nationalityRecyclerView.scrollToPosition(0)

            launchStateFlowObserver(
                stateFlow = viewModel.stateFlow,
                onState = ::setState,
            )
            launchSharedFlowObserver(
                sharedFlow = viewModel.actionChannel,
                onAction = NationalityActionHandler(this@NationalityFragment),
            )
            // Pushes whatever text the search box already holds, so the first list matches it
            // rather than always starting unfiltered.
            viewModel.updateSearchQuery(query = searchView.query.toString())
        }
    }

    private val queryListener = object : SearchView.OnQueryTextListener {
        override fun onQueryTextSubmit(query: String): Boolean {
            // Returns true to consume the submit; filtering already happens on every text change,
            // so submit has nothing to add.
            return true
        }

        override fun onQueryTextChange(newText: String): Boolean {
            viewModel.updateSearchQuery(newText)
            return true
        }
    }

    private fun setState(state: NationalityState) {
        adapter.submitList(state.items)
    }

    companion object {}
}

/**
 * Keeps the query and shows the loaded nationalities whose name contains it, ignoring case; an
 * empty query shows them all.
 */
private fun NationalityViewModel.updateSearchQuery(query: String) {
    // Stored on the view model; the filter below reads from nationalities, not from this field.
    searchQuery = query
    // Example: query "an" keeps "German" and "Italian" but drops "Irish".
    setState { copy(items = nationalities.filter { it.name.contains(query, ignoreCase = true) }) }
}

private fun NationalityViewModel.onNationalitySelected(nationality: Nationality) {
    sendAction(NationalityAction.NavigateUpWithResult(nationality))
}

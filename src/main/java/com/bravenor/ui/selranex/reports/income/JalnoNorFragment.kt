/*
 * Shows the paged income list, with a filter chip, a preferences button and a clear-filters
 * button. onCreate asks the view model for data. onViewCreated wires the clicks, listens for
 * filters returned from the filter screen, hosts the Compose list and renders each state. One-off
 * actions from actionChannel go to JalnoNorActionHandler.
 */
package com.bravenor.ui.selranex.reports.income

import androidx.core.content.ContextCompat.getColor
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController

import android.os.Bundle
import android.view.View
import androidx.compose.ui.platform.ComposeView
import app.ib.income.JalnoNorList
import kotlinx.coroutines.flow.MutableStateFlow

import com.bravenor.R
import com.bravenor.ui.selranex.reports.clients.filter.AppliedFilters

import databinding.FragmentIbIncomeBinding

import jalnonor.JalnoNorActionHandler
import jalnonor.JalnoNorViewModel

import app.ui.directions.viewModelFactory

import ui.util.getNavEntryKey
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class JalnoNorFragment : Fragment(R.layout.fragment_ib_income) {

    internal val viewModel: JalnoNorViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Placed in onCreate, so it runs when the fragment is created rather than each time its
        // view is rebuilt.
        viewModel.getJalnoNor()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIbIncomeBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())
        binding.chipFilters.setOnClickListener {
            viewModel.onChipFilterClicked()
        }
        binding.btnPreferences.setOnClickListener {
            viewModel.onPreferencesClicked()
        }
        binding.btnClearFilters.setOnClickListener {
            viewModel.onClearFiltersClicked()
        }

        // Filters chosen on the filter screen come back through this screen's back stack entry.
        findNavController().getNavEntryKey<AppliedFilters>(
            R.id.jalnoNorFragment,
            KEY_RESULT
        ).observe(viewLifecycleOwner) {
            // A null result is ignored.
            it?.let { filters -> viewModel.applyFilters(filters) }
        }

        // The paged incomes of the state (JalnoNorList); its load states show the progress, the error and the empty text.
        val pages = MutableStateFlow(viewModel.stateFlow.value.items)
        view.findViewById<ComposeView>(R.id.incomeListView).setContent {
            JalnoNorList(pages, { viewModel.setState { copy(isInProgress = it) } }, { viewModel.setState { copy(showError = true) } },
                { viewModel.setState { copy(isEmpty = it) } }, viewModel::getJalnoNor)
        }

        launchStateFlowObserver(viewModel.stateFlow) { state ->
            pages.value = state.items
            with(binding) {
                chipFilters.isChipIconVisible = state.isFiltersCountVisible
                chipFilters.isCloseIconVisible = state.isEmpty

                btnPreferences.isVisible = !state.showProgress && !state.showError

                viewLoading.isVisible = state.showProgress
                emptyJalnoNorView.isVisible = state.isEmpty && !state.showError

                // More than one filter shows the count text, and exactly one shows the singular
                // text. With zero filters, or when editFilterChipView is false, the chip text
                // stays as it was.
                if (state.editFilterChipView && state.filtersCount > 0) {
                    chipFilters.text = if (state.filtersCount > 1)
                        getString(R.string.filters_count, state.filtersCount)
                    else
                        getString(R.string.filter)
                }
                state.filtersCountColor?.let { chipFilters.setTextColor(getColor(requireContext(), it)) }

                // The clear button shows when a filter is active or when the state holds any
                // client ids.
                val visible = state.isFilterActive || !state.clientIds.isNullOrEmpty()
                btnClearFilters.isVisible = visible
            }
        }
        launchSharedFlowObserver(viewModel.actionChannel, JalnoNorActionHandler(this))
    }

    companion object {
        /**
         * The filter result is read from this screen's back stack entry under this key.
         */
        private const val KEY_RESULT = "JalnoNorFilterFragment.result"
    }
}

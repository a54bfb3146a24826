/*
 * Shows the income report filter form and routes every user input on it to
 * JalnoNorFilterViewModel. Rendering runs through three observers of the view model's stateFlow:
 * one hands the whole state to updateUi, and two map it through AccountsSelector and
 * CountriesSelector into chip lists. One-off actions from actionChannel go to FilterActionHandler.
 * All listeners and observers are set up before initialize receives the filters from the
 * navigation arguments.
 */
package com.bravenor.ui.selranex.reports.income.filter

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import app.jalnonor.filter.FilterActionHandler
import app.jalnonor.filter.JalnoNorFilterFragmentArgs
import app.jalnonor.filter.JalnoNorFilterViewModel
import app.notification.MiscHelpers
import app.ui.binding2.ChipFilterFormBinding
import com.bravenor.R
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.ui.directions.viewModelFactory
import app.ib.promo.IncomeFilterLambda
import app.ib.promo.StateObserverLambda
import com.google.android.material.datepicker.MaterialDatePicker
import app.jalnonor.filter.AccountsSelector
import app.jalnonor.filter.ChipListCollector
import app.jalnonor.filter.CountriesSelector
import app.jalnonor.filter.JalnoNorFilterState
import ui.util.launchStateObserver

class JalnoNorFilterFragment : Fragment(R.layout.ib_income_filter_fragment) {

    /**
     * Scoped to this fragment and built through viewModelFactory(this), so it outlives view
     * recreation within the same fragment.
     */
    val viewModel by viewModels<JalnoNorFilterViewModel> { viewModelFactory(this) }
    /**
     * Read lazily from the fragment arguments, and first touched only when initialize runs at the
     * end of onViewCreated.
     */
    private val navArgs by navArgs<JalnoNorFilterFragmentArgs>()

    @Suppress("CyclomaticComplexMethod")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The binding is kept only in this method's lambdas, never in a field, so each view
        // creation gets a fresh one.
        val binding = ChipFilterFormBinding.bind(view)

        // Add back click handler
        MiscHelpers.addBackPressedCallback(
            dispatcher = requireActivity().onBackPressedDispatcher,
            lifecycleOwner = viewLifecycleOwner,
            onClick = { viewModel.onBackClicked() }
        )

        // Setup toolbar
        val toolbar = binding.toolbar
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        // The toolbar arrow and the system back press both go to onBackClicked, so the two behave
        // the same.
        toolbar.setNavigationOnClickListener { viewModel.onBackClicked() }

        // Setup buttons
        binding.filterChip.isSelected = true
        // Clearing and applying are left entirely to the view model, and the screen changes only
        // through the observers below.
        binding.btnClearAll.setOnClickListener { viewModel.clearAllFilters() }
        binding.btnApplyFilters.setOnClickListener { viewModel.applyFilters() }

        // Setup filters
        binding.dateTypesChipGroup.setOnCheckedStateChangeListener { _, checkedIds ->
            viewModel.onDateTypeFilterApplied(checkedIds)
        }
        // Tapping the date row starts range selection in the view model rather than opening a
        // picker here.
        binding.selectedDateLayout.setOnClickListener { viewModel.selectDateRange() }

        // Setup modals
        binding.selectClientLayout.setOnClickListener { viewModel.onSelectClientModalClicked() }

        // Observe state
        launchStateFlowObserver(viewModel.stateFlow) { state -> viewModel.updateUi(binding, state) }
        // The clients' accounts as chips (ChipListCollector kind 0); a checked one filters the income by it.
        launchStateObserver(viewModel.stateFlow) { observe(mapState { state: JalnoNorFilterState -> AccountsSelector().invoke(state) }, ChipListCollector(0, this@JalnoNorFilterFragment, binding)) }
        // The clients' countries as chips (ChipListCollector kind 1); a checked one filters the income by it.
        launchStateObserver(viewModel.stateFlow) { observe(mapState { state: JalnoNorFilterState -> CountriesSelector().invoke(state) }, ChipListCollector(1, this@JalnoNorFilterFragment, binding)) }

        // Observe actions
        launchSharedFlowObserver(
            sharedFlow = viewModel.actionChannel,
            onAction = FilterActionHandler(this, binding)
        )

        // Runs last, after every listener and observer is in place, passing the filters from the
        // navigation arguments.
        viewModel.initialize(navArgs.filters)
    }

    /**
     * Public entry point for a retry, delegating straight to reloadClients.
     */
    fun onRetryClick() = viewModel.reloadClients()

    fun onStartDateSelected(picker: MaterialDatePicker<Long>) {
        // Builds IncomeFilterLambda with kind 1 and this fragment, then invokes it once with the
        // picker.
        IncomeFilterLambda(1, this)(picker)
    }

    fun onEndDateSelected(picker: MaterialDatePicker<Long>) {
        // Same pattern as the start date, but through StateObserverLambda.
        StateObserverLambda(1, this)(picker)
    }

    companion object {}
}

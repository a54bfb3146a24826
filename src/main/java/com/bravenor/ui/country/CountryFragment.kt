/*
 * Shows a searchable country list whose mode, title, icon and info text come from navigation
 * arguments. The view model is created in the parent fragment's scope. onCreate starts loading
 * either all countries or only regulated ones. onViewCreated binds the views, feeds each state's
 * items into the list adapter and turns a row tap into a CountrySelected action. Those actions are
 * handled here only when the arguments enable it.
 */
package com.bravenor.ui.country

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import com.bravenor.databinding.FragmentCountryBinding
import ui.country.CountryAction
import ui.country.CountryActionHandler
import ui.country.CountryFragmentArgs
import ui.country.CountrySearchListener
import ui.country.CountryViewModel
import ui.country.loadCountries
import ui.country.loadCountriesWithRegulators
import app.ui.countries.CountryDiffCallback
import app.ui.countries.CountryListAdapter
import app.ui.directions.viewModelFactory
import kotlinx.coroutines.launch
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

/**
 * Country selection screen.
 */
class CountryFragment : Fragment(R.layout.fragment_country) {

    val args by navArgs<CountryFragmentArgs>()

    // The view model is shared with the parent fragment.
    val viewModel by viewModels<CountryViewModel>(
        ownerProducer = { requireParentFragment() },
        factoryProducer = { viewModelFactory(this) }
    )

    /**
     * Assigned in onViewCreated, so reading it before the view exists throws.
     */
    internal lateinit var adapter: CountryListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The phone-code flag and the load run only on a fresh creation, not when the fragment is
        // restored from saved state.
        if (savedInstanceState != null) return
        viewModel.showPhoneCode = args.showPhoneCode
        if (args.onlyRegulatedCountries) {
            // Launched in viewModelScope, so loading keeps going while the fragment's view is
            // recreated and stops only when the view model is cleared.
            viewModel.viewModelScope.launch { viewModel.loadCountriesWithRegulators() }
        } else {
            viewModel.viewModelScope.launch { viewModel.loadCountries() }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(FragmentCountryBinding.bind(view)) {
            topAppBar.apply {
                setNavigationIcon(args.navigationIconRes)
                setTitle(args.titleRes)
                setNavigationOnClickListener { findNavController().navigateUp() }
            }
            // An infoRes of 0 means no info text, and the info view is hidden.
            if (args.infoRes != 0) countriesInfoView.setText(args.infoRes)
            countriesInfoView.isGone = args.infoRes == 0

            countriesSearchView.setOnQueryTextListener(CountrySearchListener(this@CountryFragment))

            adapter = CountryListAdapter(CountryDiffCallback())
            // Looks up the country in allCountries by the tapped item's id; if no id matches, no
            // action is sent.
            adapter.onCountrySelected = { item ->
                viewModel.allCountries.firstOrNull { it.id == item.id }
                    ?.let { viewModel.sendAction(CountryAction.CountrySelected(it)) }
            }
            countriesList.adapter = adapter
            countriesList.scrollToPosition(0)
            // Each new state replaces the adapter's list, and CountryDiffCallback works out the
            // row changes.
            launchStateFlowObserver(viewModel.stateFlow) { state -> adapter.submitList(state.items) }
            // When this is false, CountrySelected actions are sent but not handled by this
            // fragment.
            if (args.isObserveActionsEnabled) {
                launchSharedFlowObserver(
                    viewModel.actionChannel,
                    CountryActionHandler(this@CountryFragment)
                )
            }
        }
    }

    companion object {}
}

/*
 * Shows a screen with a toolbar and a list of sections. Tapping a section tells the view model to
 * change that section's expanded state and then opens the detail screen with that section. A
 * linked text line opens an external page. Three view model streams are observed after the views
 * are wired: progress, the section list and error events.
 */
package com.bravenor.ui.settings.pritelin

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import com.bravenor.domain.model.pritelin.PriteLinSection
import app.ui.binding2.ProgressToolbarBinding
import pritelin.SectionMapper
import pritelin.PriteLinAdapter
import pritelin.PriteLinViewModel
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.navigateWhenResumed
import util.openLink
import ui.util.setColoredText
import ui.util.showErrorSnackbar
import app.ui.directions.viewModelFactory

class PriteLinFragment : Fragment(R.layout.fragment_trading_info) {

    private val viewModel by viewModels<PriteLinViewModel> { viewModelFactory(this) }

    /**
     * Set in onViewCreated, so reading it before then throws an uninitialized-property exception.
     */
    internal lateinit var adapter: PriteLinAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = ProgressToolbarBinding.bind(view)

        binding.toolbarView.setupWithNavController(findNavController())

        adapter = PriteLinAdapter(SectionMapper).apply {
            // Each tap first updates the expanded state in the view model and then navigates, in
            // that order.
            onSectionClick = { section: PriteLinSection ->
                viewModel.changeSectionExpanded(section)
                navigateWhenResumed(PriteLinFragmentDirections.ActionInfoDetail(section))
            }
        }

        binding.recyclerView.adapter = adapter

        binding.priteLinText.setColoredText(R.string.trading_info_text, R.string.trading_info_text_link)
        binding.priteLinText.setOnClickListener {
            openLink(requireContext(), R.string.trading_info_text_url_link)
        }

        launchStateFlowObserver(viewModel.progressState) { state ->
            binding.progressLayout.isVisible = state
        }

        // Each emitted list replaces the adapter's contents through submitList.
        launchStateFlowObserver(viewModel.sections) { sections -> adapter.submitList(sections) }

        // Each error event is passed to showErrorSnackbar.
        launchSharedFlowObserver(viewModel.errorEvents, this::showErrorSnackbar)
    }
}

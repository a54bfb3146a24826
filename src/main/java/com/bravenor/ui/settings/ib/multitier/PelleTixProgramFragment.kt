package com.bravenor.ui.settings.ib.multitier

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.ui.setupWithNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import databinding.FragmentIbMultiTierProgramBinding
import app.ui.directions.viewModelFactory
import app.ui.bindings.ViewUpdater2
import pelletix.FragmentClickListener
import pelletix.PelleTixProgramViewModel
import pelletix.WebPageUrlMapper
import ui.util.launchStateFlowObserver
import ui.util.launchStateObserver

/**
 * Screen that only shows the multi-tier program info and the partner-area login link; its
 * continue action returns to the previous destination, so nothing is chosen or submitted here.
 */
class PelleTixProgramFragment : BaseToolbarFragment(R.layout.fragment_ib_multi_tier_program) {

    internal val viewModel: PelleTixProgramViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIbMultiTierProgramBinding.bind(view)
        bindToolbar(binding.toolbarView, viewModel, "Screen=Multi-tier program screen")
        binding.toolbarView.setupWithNavController(findNavController())
        binding.continueButton.setOnClickListener {
            findNavController().navigateUp()
        }
        // The login link is built into the state from the user's company, then opened once.
        view.findViewById<View>(R.id.partnerLoginButton).setOnClickListener(FragmentClickListener(0, this))
        launchStateObserver(viewModel.stateFlow) { observe(mapState(WebPageUrlMapper), ViewUpdater2(1, this@PelleTixProgramFragment)) }
        // The observed state drives only the progress indicator.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            showProgress(state.isLoading)
        }
    }

    // The screen has no progress view; its one button waits while loading.
    private fun showProgress(isLoading: Boolean) {
        view?.findViewById<View>(R.id.continueButton)?.isEnabled = !isLoading
    }
}

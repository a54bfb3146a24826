/*
 * Hosts the IB registration screen. It seeds the view model with an optional scheme from the
 * navigation arguments and wires each button to a view-model call. It renders state into the
 * binding and hands emitted actions to CalnoRixActionHandler. Scheme choices come back from the
 * list dialog under request key "12". The find-out-more result listener is registered in onStart
 * and cleared in onStop.
 */
package com.bravenor.ui.settings.ib.registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.clearFragmentResultListener
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import app.toolbar.BaseToolbarFragment
import com.bravenor.R
import com.bravenor.ui.general.dialogs.getChoiceDialogResult
import databinding.FragmentIbRegistrationBinding
import app.ui.directions.viewModelFactory
import calnorix.CalnoRixFragmentArgs
import calnorix.StateObserverLauncher
import ui.util.launchSharedFlowObserver
import ui.util.launchStateObserver
import calnorix.FragmentClickListener
import calnorix.SchemeSelectionListener
import ui.util.setClickActionAndDisableMovement

class CalnoRixFragment : BaseToolbarFragment(R.layout.fragment_ib_registration) {

    internal val viewModel: CalnoRixViewModel by viewModels { viewModelFactory(this) }
    private val args: CalnoRixFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation: after recreation the view model already holds the selection
        // and data, so seeding again would overwrite a later choice and fetch again.
        if (savedInstanceState == null) {
            val viewModel = viewModel
            // Set initial ib program scheme if given
            args.ibScheme?.let { ibProgram ->
                viewModel.selectedIbScheme = ibProgram
                // The state copy is taken from selectedIbScheme, so the shown program and the
                // stored field agree.
                viewModel.setState { copy(selectedIbProgram = viewModel.selectedIbScheme) }
            }
            viewModel.getCalnoRixData()
        }
    }

    override fun onStart() {
        super.onStart()
        // Both this fragment result and the find-out-more button lead to navigateToIbInfo, so the
        // info page opens the same way from either.
        setFragmentResultListener("rq_key_find_out_more") { _, _ ->
            viewModel.navigateToIbInfo()
        }
        // Selection made in the ib program choice dialog
        getChoiceDialogResult(2131297308, findNavController(), "12").observe(viewLifecycleOwner, SchemeSelectionListener(this))
    }

    override fun onStop() {
        super.onStop()
        // Cleared here and set again in onStart, so this listener is registered only while the
        // fragment is started.
        clearFragmentResultListener("rq_key_find_out_more")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FragmentIbRegistrationBinding.bind(view)
        binding.toolbarView.setupWithNavController(findNavController())
        bindToolbar(binding.toolbarView, viewModel, "Screen=IB Registration")
        binding.ibProgramSelectLayoutView.setClickActionAndDisableMovement {
            // Show available ib scheme list
            viewModel.showIbSchemesList()
        }
        binding.findOutMoreButton.setOnClickListener {
            viewModel.navigateToIbInfo()
        }
        binding.learnMoreButton.setOnClickListener {
            viewModel.showLearnMore()
        }
        binding.termsAndConditionsLink.setOnClickListener {
            viewModel.showTermsAndConditions()
        }
        binding.multiTierInfoLink.setOnClickListener {
            viewModel.showMultiTierProgram()
        }
        binding.applyNowButton.setOnClickListener(FragmentClickListener(0, this))
        launchStateObserver(viewModel.stateFlow, StateObserverLauncher(0, binding, this@CalnoRixFragment))
        // Actions go to CalnoRixActionHandler, which turns them into a snackbar or a navigation.
        launchSharedFlowObserver(viewModel.actionChannel, CalnoRixActionHandler(this@CalnoRixFragment))
    }

    companion object {}
}

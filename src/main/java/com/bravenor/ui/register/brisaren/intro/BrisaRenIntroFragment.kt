/*
 * Shows the test's intro screen. It binds the layout, sends button clicks and back presses onward,
 * and mirrors the view model's loading flag in a progress layout. It also passes view-model
 * actions to `IntroActionHandler` and seeds the flow from navigation arguments. A fragment result
 * listener is set in `onStart` and cleared in `onStop`, so results for its key are handled only
 * while the fragment is started.
 */
package com.bravenor.ui.register.brisaren.intro

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import app.ui.directions.viewModelFactory
import com.bravenor.databinding.FragmentApTestIntroBinding
import app.ui.register.BrisaRenIntroArgs
import app.ui.register.BrisaRenIntroViewModel
import app.ui.register.IntroActionHandler
import androidx.core.view.isVisible
import androidx.fragment.app.clearFragmentResultListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class BrisaRenIntroFragment : Fragment(R.layout.fragment_ap_test_intro) {

	/**
	 * Scoped to this fragment, so the view model survives view recreation but not the fragment's
	 * removal.
	 */
	val viewModel: BrisaRenIntroViewModel by viewModels { viewModelFactory() }
	val navArgs: BrisaRenIntroArgs by navArgs()

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		val binding = FragmentApTestIntroBinding.bind(view)

		// Handle system back button
		requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
			findNavController().navigateUp()
		}

		// Handle primary button click
		binding.btnBrisaRen.setOnClickListener {
			viewModel.onPrimaryButtonClicked()
		}

		// Observe view state
		launchStateFlowObserver(viewModel.stateFlow) { state ->
			binding.apply {
				progressLayout.isVisible = state.isLoading
			}
		}

		// Observe userAction
		launchSharedFlowObserver(viewModel.actionChannel, IntroActionHandler(this))

		// If arguments were passed from outside set them into viewModel
		viewModel.apply {
			// This runs on every `onViewCreated`, after the observers start, so the flow id from
			// the arguments is written into the view model and its state again each time the view
			// is recreated.
			brisaRenFlow = BrisaRenFlow.fromId(navArgs.brisaRenFlow)
			setState { copy(brisaRenFlow = brisaRenFlow) }
		}
	}

	override fun onStart() {
		super.onStart()
		setFragmentResultListener(REQUEST_KEY_ON_PRIMARY_BTN_CLICKED) { _, bundle ->
			when (bundle.getString("key_request_code")) {
				PERMISSION_REQUEST_CODE -> {
					viewModel.navigateOutOfBrisaRenFlow()
				}
			}
		}
	}

	override fun onStop() {
		super.onStop()
		// Clearing here keeps the listener from running while the fragment is stopped, and
		// `onStart` registers it again.
		clearFragmentResultListener(REQUEST_KEY_ON_PRIMARY_BTN_CLICKED)
	}

	companion object {
		// Request code carried in the primary button result
		private const val PERMISSION_REQUEST_CODE = "10"

		// Fixed request keys
		private const val REQUEST_KEY_ON_PRIMARY_BTN_CLICKED = "rq_key_on_primary_btn_clicked"
	}
}

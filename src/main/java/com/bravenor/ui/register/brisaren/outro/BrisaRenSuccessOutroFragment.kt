/*
 * Shows the outro screen for a passed test. The primary button and back presses become view model
 * actions, and a fragment result under PRIMARY_BTN_ON_CLICK_REQUEST_KEY sends
 * OnPrimaryButtonClicked, but only while a listener is registered between onStart and onStop. Each
 * emitted state sets the title, subtitle and button text. Actions coming back go to the main
 * screen, close the flow, open the demo screen, change the back policy or fall through to
 * OutroActionHandler. Before the first state push, the flow id from the navigation arguments is
 * resolved into a BrisaRenFlow and stored on the view model.
 */
package com.bravenor.ui.register.brisaren.outro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dorritro.BrisaRenSuccessOutroFragmentArgs
import dorritro.BrisaRenSuccessOutroViewModel
import com.bravenor.R
import com.bravenor.databinding.BrisaRenSuccessOutroFragmentBinding
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import app.ui.directions.viewModelFactory
import androidx.activity.addCallback
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import androidx.fragment.app.clearFragmentResultListener
import dorritro.BrisaRenSuccessOutroState
import dorritro.OutroActionHandler

/**
 * Outro screen of the AP test flow shown when the test is passed.
 */
class BrisaRenSuccessOutroFragment : Fragment(R.layout.ap_test_success_outro_fragment) {
    private val navArgs: BrisaRenSuccessOutroFragmentArgs by navArgs()
    val viewModel: BrisaRenSuccessOutroViewModel by viewModels { viewModelFactory(this) }

    override fun onStop() {
        super.onStop()
        // Clearing the listener here and registering it again in onStart keeps exactly one
        // listener for the key, present only while the fragment is started.
        clearFragmentResultListener(PRIMARY_BTN_ON_CLICK_REQUEST_KEY)
    }

    override fun onStart() {
        super.onStart()
        setFragmentResultListener(PRIMARY_BTN_ON_CLICK_REQUEST_KEY) { _, _ ->
            viewModel.act(BrisaRenSuccessOutroViewModel.Action.OnPrimaryButtonClicked)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BrisaRenSuccessOutroFragmentBinding.bind(view)

        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.act(BrisaRenSuccessOutroViewModel.Action.OnBackClicked)
        }
        // The visible primary button sends OnCloseClicked; OnPrimaryButtonClicked only comes in
        // through the fragment result registered in onStart.
        binding.buttonPrimary.setOnClickListener {
            viewModel.act(BrisaRenSuccessOutroViewModel.Action.OnCloseClicked)
        }
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.apply {
                title.text = state.titleText
                subtitle.text = state.subtitleText
                buttonPrimary.text = state.primaryBtnText
            }
        }
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                BrisaRenSuccessOutroViewModel.Action.ShowExitDialog -> {
                    showExitDialog()
                }
                BrisaRenSuccessOutroViewModel.Action.BackToMainScreen -> {
                    // If the nav host fragment or its controller is null, nothing happens.
                    // Otherwise popUpTo with inclusive set removes main_navigation itself from the
                    // back stack before navGraph() is opened.
                    navHostFragment?.findNavControllerInRoot()?.navigate(navGraph()) {
                        popUpTo(R.id.main_navigation) { inclusive = true }
                    }
                }
                BrisaRenSuccessOutroViewModel.Action.CloseFlow -> {
                    safePopBackStackInRoot()
                }
                BrisaRenSuccessOutroViewModel.Action.OpenDemo -> {
                    // The demo screen is opened with the raw flow id from the navigation
                    // arguments, not the BrisaRenFlow resolved into the view model.
                    requireActivity().probableCall(
                        actionClicked = AnalyticsAction.OpenDemoAccAtAppropriateness.actionName,
                    ) {
                        openDemoPositionScreen(navArgs.brisaRenFlow)
                    }
                }
                is BrisaRenSuccessOutroViewModel.Action.ChangeBackButtonPolicy -> {
                    requireActivity().onBackPressedDispatcher.changeBackButtonPolicy(
                        viewLifecycleOwner,
                        action.backButtonPolicy,
                    )
                }
                // The outro actions go to the existing handler.
                else -> OutroActionHandler(this)(action)
            }
        }

        // This must run before the setState call below, so that the state pushed there is handled
        // with the flow already set.
        viewModel.brisaRenFlow = BrisaRenFlow.fromId(navArgs.brisaRenFlow)
        // copy() changes no field; the call only pushes the current state through setState after
        // brisaRenFlow is set.
        viewModel.setState { copy() }
    }

    private val BrisaRenSuccessOutroState.titleText: String
        get() = getString(R.string.dorriTroTitle)

    /** The time the verification is expected to take: one hour when expedited, else five days. */
    private val BrisaRenSuccessOutroState.subtitleText: String
        get() = getString(if (isVerificationExpedited) R.string.less_than_one_hour else R.string.less_than_five_days)

    private val BrisaRenSuccessOutroState.primaryBtnText: String
        get() = getString(R.string.kyc_docs_close)

    companion object {
        // Whoever posts the fragment result must use this exact key to reach the listener set in
        // onStart.
        const val PRIMARY_BTN_ON_CLICK_REQUEST_KEY = "rq_key_on_primary_btn_clicked"
    }
}

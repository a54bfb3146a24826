package com.bravenor.ui.register.brisaren.outro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dorritro.BrisaRenFailureOutroFragmentArgs
import dorritro.BrisaRenFailureOutroViewModel
import com.bravenor.R
import com.bravenor.databinding.BrisaRenFailureOutroFragmentBinding
import app.ui.directions.viewModelFactory
import androidx.activity.addCallback
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

/**
 * Outro screen of the AP test flow shown when the test is failed.
 */
class BrisaRenFailureOutroFragment : Fragment(R.layout.ap_test_failure_outro_fragment) {
    private val navArgs: BrisaRenFailureOutroFragmentArgs by navArgs()
    val viewModel: BrisaRenFailureOutroViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BrisaRenFailureOutroFragmentBinding.bind(view)

        // Routed through the view model, so the back behaviour follows the policy it sets via
        // ChangeBackButtonPolicy and not the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.act(BrisaRenFailureOutroViewModel.Action.OnBackClicked)
        }
        binding.closeButton.setOnClickListener {
            viewModel.act(BrisaRenFailureOutroViewModel.Action.OnCloseClicked)
        }
        binding.completeLaterButton.setOnClickListener {
            viewModel.act(BrisaRenFailureOutroViewModel.Action.OnCompleteLaterClicked)
        }
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.apply {
                headerTextView.text = state.header
                titleTextView.text = state.title
                messageTextView.text = state.message
                closeButton.text = state.closeButtonText
                completeLaterButton.text = state.completeButtonText
                completeLaterButton.visibility = state.completeButtonVisibility
            }
        }
        // One-shot events come from a shared flow, so navigation and dialogs are not replayed when
        // the view is recreated.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                BrisaRenFailureOutroViewModel.Action.ShowExitDialog -> {
                    showExitDialog()
                }
                is BrisaRenFailureOutroViewModel.Action.ChangeBackButtonPolicy -> {
                    // Bound to viewLifecycleOwner, so the changed policy ends with this view and
                    // does not outlive it.
                    requireActivity().onBackPressedDispatcher.changeBackButtonPolicy(
                        viewLifecycleOwner,
                        action.backButtonPolicy,
                    )
                }
                BrisaRenFailureOutroViewModel.Action.CompleteTestLater -> {
                    // With no nav host there is nothing to navigate with, so the event is dropped
                    // without effect.
                    val fragment = navHostFragment ?: return@launchSharedFlowObserver
                    // Navigates from the root controller, not this fragment's own, so the outro
                    // destination is reached from outside the nested AP test graph.
                    findNavControllerInRoot(fragment).navigate(
                        DorriTroDirections.Outro(
                            isVerificationExpedited = true,
                        ),
                    )
                }
            }
        }

        // Runs after the observers are registered, so the state derived from isClientVulnerable
        // reaches the views.
        viewModel.setState {
            copy(isClientVulnerable = navArgs.isClientVulnerable)
        }
    }

    companion object {}
}

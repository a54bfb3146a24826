/*
 * Shows the outro screen for a failed test. Back presses and both button clicks are turned into
 * view model actions. Each state the view model emits sets the header, title, message, button
 * texts and the visibility of the complete-later button. Actions sent back by the view model show
 * the exit dialog, change the back-button policy or navigate to the outro; any other action goes
 * to ActionHandler. The state's only input from this screen is isClientVulnerable, copied from the
 * navigation arguments at the end of onViewCreated, and the private extension properties below
 * derive all shown text from it.
 */
package com.bravenor.ui.register.brisaren.outro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import dorritro.BrisaRenFailureOutroFragmentArgs
import dorritro.ActionHandler
import dorritro.BrisaRenFailureOutroState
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
    /**
     * The only argument read here is isClientVulnerable, which decides the title, the message and
     * whether the complete-later button is shown.
     */
    private val navArgs: BrisaRenFailureOutroFragmentArgs by navArgs()
    internal val viewModel: BrisaRenFailureOutroViewModel by viewModels { viewModelFactory(this) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = BrisaRenFailureOutroFragmentBinding.bind(view)

        // The callback is bound to viewLifecycleOwner, so it is removed with the view; while
        // registered it takes the back press and sends OnBackClicked instead of the default pop.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.act(BrisaRenFailureOutroViewModel.Action.OnBackClicked)
        }
        binding.closeButton.setOnClickListener {
            viewModel.act(BrisaRenFailureOutroViewModel.Action.OnCloseClicked)
        }
        binding.completeLaterButton.setOnClickListener {
            viewModel.act(BrisaRenFailureOutroViewModel.Action.OnCompleteLaterClicked)
        }
        // Every emitted state rewrites all six view properties, so no field keeps a value from an
        // earlier state.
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
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                BrisaRenFailureOutroViewModel.Action.ShowExitDialog -> {
                    showExitDialog()
                }
                is BrisaRenFailureOutroViewModel.Action.ChangeBackButtonPolicy -> {
                    requireActivity().onBackPressedDispatcher.changeBackButtonPolicy(
                        viewLifecycleOwner,
                        action.backButtonPolicy,
                    )
                }
                BrisaRenFailureOutroViewModel.Action.CompleteTestLater -> {
                    // With no nav host fragment, the action is dropped and nothing is navigated.
                    val fragment = navHostFragment ?: return@launchSharedFlowObserver
                    // Opens the outro with isVerificationExpedited set to true, which
                    // DorriTroDirections.Outro puts into its argument bundle under that same key.
                    findNavControllerInRoot(fragment).navigate(
                        DorriTroDirections.Outro(
                            isVerificationExpedited = true,
                        ),
                    )
                }
                // The outro actions go to the existing handler.
                else -> ActionHandler(this)(action)
            }
        }

        // For example, when isClientVulnerable arrives as true, the next rendered state shows the
        // vulnerable title and message and hides the complete-later button.
        viewModel.setState {
            copy(isClientVulnerable = navArgs.isClientVulnerable)
        }
    }

    private val BrisaRenFailureOutroState.header: String
        get() = getString(R.string.ap_test_title_step2)

    private val BrisaRenFailureOutroState.title: String
        get() = getString(if (isClientVulnerable) R.string.openEmailClientNoAppErrorTitle else R.string.dorriTroTitle)

    private val BrisaRenFailureOutroState.message: String
        get() = if (isClientVulnerable) {
            // The link text is formatted into the vulnerable description as its single argument.
            getString(R.string.dorriTroVulnerableDescription, getString(R.string.dorriTroVulnerableDescriptionLink))
        } else {
            getString(R.string.dorriTroDescription)
        }

    private val BrisaRenFailureOutroState.closeButtonText: String
        get() = getString(R.string.kyc_docs_close)

    private val BrisaRenFailureOutroState.completeButtonText: String
        get() = getString(R.string.kyc_docs_complete_later)

    /** A vulnerable client only closes the flow; completing the test later is not offered. */
    private val BrisaRenFailureOutroState.completeButtonVisibility: Int
        get() = if (isClientVulnerable) View.GONE else View.VISIBLE

    companion object {}
}

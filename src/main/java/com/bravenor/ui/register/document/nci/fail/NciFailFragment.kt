package com.bravenor.ui.register.document.nci.fail

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.activity.addCallback
import androidx.core.view.isGone
import androidx.core.widget.addTextChangedListener
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.R
import app.ui.binding2.SingleButtonBinding
import app.ui.nci.NciFailFragmentArgs
import app.ui.nci.NciFailViewModel
import ui.util.getStringRes
import ui.util.hasDestination
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.di.ViewModelFactory

class NciFailFragment : Fragment(R.layout.single_button) {

    private val navArgs: NciFailFragmentArgs by navArgs()
    val viewModel: NciFailViewModel by viewModels { ViewModelFactory.create(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are pushed to the view model only on first creation; after recreation the view
        // model already holds them.
        if (savedInstanceState == null) {
            viewModel.setArgs(
                priorities = navArgs.priorities.toList(),
                history = navArgs.history.toList(),
                legalEntity = navArgs.legalEntity,
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(SingleButtonBinding.bind(view)) {
            // Handle back

            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner) { viewModel.onBackClicked() }

            buttonToolbar.setNavigationOnClickListener {
                viewModel.onBackClicked()
            }

            // The verification graph reuses this screen, so the step bar and retry/logout actions
            // are hidden there and their click listener is never set.
            if (findNavController().hasDestination(R.id.nciVerification)) {
                // Verification flow: hide steps and menu actions
                stepBarView.isGone = true
                buttonToolbar.apply {
                    title = getString(R.string.action_bar_failure_title)
                    menu.findItem(R.id.retry).isVisible = false
                    menu.findItem(R.id.logout).isVisible = false
                }
            } else {
                // Handle action bar
                buttonToolbar.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.retry -> viewModel.onRetryClicked()
                        R.id.logout -> viewModel.onLogoutClicked()
                    }
                    true
                }
                // Initialises steps
                stepBarView.updateSteps(navArgs.totalSteps, navArgs.currentStep)
            }

            // Reason

            reasonLayout.hint = getStringRes(R.string.input_hint_reason, this@NciFailFragment)
            // last() throws NoSuchElementException on an empty history, so callers must pass at
            // least one entry.
            reasonField.setText(navArgs.history.last().reason)
            // Setting the text above happens before this listener is attached, so the prefilled
            // reason does not enable Continue by itself.
            reasonField.addTextChangedListener { viewModel.enableContinue(!it.isNullOrBlank()) }
            reasonField.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.isContinueEnabled()) {
                    viewModel.onContinueClicked()
                    true
                } else false
            }

            // Priority

            priorityTv.text = getString(R.string.hint_priority, navArgs.priorities[navArgs.history.size - 1].shortName)

            // Handle continue

            continueBtn.setOnClickListener { viewModel.onContinueClicked() }

            // Observe data

            launchStateFlowObserver(viewModel.stateFlow) { isContinueEnabled ->
                continueBtn.isEnabled = isContinueEnabled
            }

            // Every action from the view model is navigated; navigating twice from a stale
            // destination would throw, so actions should be emitted once.
            launchSharedFlowObserver(viewModel.actionChannel) { action ->
                findNavController().navigate(action)
            }
        }
    }

    companion object {}
}

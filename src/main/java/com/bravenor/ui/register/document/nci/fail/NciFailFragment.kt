/*
 * Shows the NCI failure screen. It reads its navigation arguments, seeds NciFailViewModel once,
 * and binds the single_button layout. Back, toolbar menu, keyboard Done and button clicks are all
 * forwarded to the view model. The continue button's enabled state and one-off actions come back
 * from the view model's state and action flows. The toolbar has two modes: if the nav graph
 * contains the nciVerification destination, the step bar and the retry/logout menu items are
 * hidden. Otherwise menu clicks are handled and the step bar shows progress.
 */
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
import app.ui.directions.viewModelFactory
import app.ui.nci.FragmentTextWatcher
import app.ui.nci.ItemValueSelector
import app.ui.nci.NciActionHandler
import kotlinx.coroutines.flow.map

class NciFailFragment : Fragment(R.layout.single_button) {

    val args: NciFailFragmentArgs by navArgs()
    /**
     * The view model comes from viewModelFactory, scoped to this fragment.
     */
    val viewModel: NciFailViewModel by viewModels { viewModelFactory(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Args are pushed only when there is no saved state, so a recreated fragment does not
        // overwrite what the view model already holds.
        if (savedInstanceState == null) {
            viewModel.setArgs(
                priorities = args.priorities.toList(),
                history = args.history.toList(),
                legalEntity = args.legalEntity,
            )
        }
    }

    /**
     * The reason field is prefilled from the last history entry. The priority title indexes
     * priorities by history.size - 1, so history must not be empty and priorities needs at least
     * as many entries as history.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        with(SingleButtonBinding.bind(view)) {
            // Handle back

            requireActivity().onBackPressedDispatcher
                .addCallback(viewLifecycleOwner) { viewModel.onBackClicked() }

            toolbar.setNavigationOnClickListener {
                viewModel.onBackClicked()
            }

            // In this mode, no menu click listener is installed and the step bar is not updated.
            if (findNavController().hasDestination(R.id.nciVerification)) {
                // Verification flow: hide steps and menu actions
                stepBar.isGone = true
                toolbar.apply {
                    title = getString(R.string.action_bar_failure_title)
                    menu.findItem(R.id.retry).isVisible = false
                    menu.findItem(R.id.logout).isVisible = false
                }
            } else {
                // Handle action bar
                toolbar.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        R.id.retry -> viewModel.onRetryClicked()
                        R.id.logout -> viewModel.onLogoutClicked()
                    }
                    // Returning true marks every menu click as consumed, including ids not matched
                    // above.
                    true
                }
                // Initialises steps
                stepBar.updateSteps(args.totalSteps, args.currentStep)
            }

            // Reason

            inputLayout.hint = getStringRes(R.string.input_hint_reason, this@NciFailFragment)
            // last() throws NoSuchElementException when history is empty.
            inputText.setText(args.history.last().reason)
            inputText.addTextChangedListener(FragmentTextWatcher(0, this@NciFailFragment))
            // Done moves on only when hasRiskWarning() is true. Otherwise the listener returns
            // false, so the keyboard's default handling runs.
            inputText.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_DONE && viewModel.hasRiskWarning()) {
                    viewModel.onNextClicked()
                    true
                } else false
            }

            // Priority

            titleText.text = getString(R.string.hint_priority, args.priorities[args.history.size - 1].shortName)

            // Handle continue

            actionButton.setOnClickListener { viewModel.onNextClicked() }

            // Observe data

            launchStateFlowObserver(viewModel.stateFlow.map(ItemValueSelector)) { isContinueEnabled ->
                actionButton.isEnabled = isContinueEnabled
            }

            // One-off actions emitted by the view model are dispatched through NciActionHandler.
            // The continue button's enabled state follows stateFlow mapped by ItemValueSelector.
            launchSharedFlowObserver(viewModel.actionChannel, NciActionHandler(this@NciFailFragment))
        }
    }

    companion object {}
}

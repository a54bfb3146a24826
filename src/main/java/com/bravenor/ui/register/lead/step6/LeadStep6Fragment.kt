/*
 * Runs the sixth and last registration step, a list of legal documents that the user checks or
 * reads before going on. The view model holds all screen state. A state flow redraws the progress
 * bar, the next button and the list, and a shared flow of one-off events drives navigation, either
 * here or in LeadStep6ActionHandler. Input from the toolbar, the back press, the bottom button and
 * the list rows goes to the view model. Answers from the document reader and the alert dialog come
 * back as fragment results, through listeners added in onStart and removed in onStop.
 */
package com.bravenor.ui.register.lead.step6

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.RecyclerStepBinding
import app.ralnonor.RalnoNorAdapter
import androidx.core.view.isVisible
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import app.register.leadstep6.ItemCheckedChangeHandler
import app.register.leadstep6.LeadStep6ActionHandler
import app.register.leadstep6.NavigationEvent
import app.register.leadstep6.LeadStep6FragmentArgs
import app.register.leadstep6.LeadStep6State
import app.register.leadstep6.LeadStep6ViewModel

class LeadStep6Fragment : Fragment(R.layout.fragment_lead_step_6) {
    private val navArgs: LeadStep6FragmentArgs by navArgs()
    val viewModel: LeadStep6ViewModel by viewModels { viewModelFactory(this) }
    /**
     * Nullable because it is built in onViewCreated; handleState uses it afterwards, since the
     * state observer is started only once it is set.
     */
    var adapter: RalnoNorAdapter? = null

    companion object {
        /**
         * Key for the dialog's secondary-button result, which makes the view model cancel the
         * pending changes.
         */
        private const val RQ_KEY_ON_NO_BTN_CLICKED = "rq_key_on_secondary_btn_clicked"
        /**
         * Used as the reader's result key and also as the request code of the not-agreed dialog,
         * so both answers arrive at the same listener.
         */
        private const val RQ_KEY_DOCUMENT_ACCEPTED = "rq_key_document_accepted"
    }

    override fun onStart() {
        super.onStart()
        // The reader reports the document it accepted under this key, which marks it agreed; the
        // alert dialog's positive answer (no document) tries the account creation again.
        setFragmentResultListener(RQ_KEY_DOCUMENT_ACCEPTED) { _, bundle ->
            val accepted = viewModel.stateFlow.value.documents.firstOrNull { it.documentIds == bundle.getString("key_document_accepted") }
            // firstOrNull compares the returned string with each document's documentIds in the
            // current state. A match checks that row the same way a checkbox tap would, and
            // anything else goes to onDocumentAccepted.
            if (accepted != null) ItemCheckedChangeHandler(this)(accepted, true) else viewModel.onDocumentAccepted()
        }
        setFragmentResultListener(RQ_KEY_ON_NO_BTN_CLICKED) { _, _ ->
            viewModel.onCancelChanges()
        }
    }

    override fun onStop() {
        super.onStop()
        // While the fragment is stopped, the fragment manager holds results set under these keys
        // and delivers them once onStart adds the listeners again.
        clearFragmentResultListeners(RQ_KEY_DOCUMENT_ACCEPTED, RQ_KEY_ON_NO_BTN_CLICKED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = RecyclerStepBinding.bind(view)
        // Shows this screen as step 6 of 6.
        binding.stepBar.updateSteps(6, 6)

        // Scoped to viewLifecycleOwner, so the callback goes away with the view. A system back
        // press, like the toolbar arrow, goes through onPreviousStepClick and does not pop the
        // back stack directly.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.onPreviousStepClick()
        }
        binding.toolbar.setNavigationOnClickListener { viewModel.onPreviousStepClick() }
        binding.toolbar.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Returning true marks the save item as handled; any other item returns false.
                R.id.action_save -> {
                    viewModel.onSaveClicked()
                    true
                }

                else -> false
            }
        }

        binding.navigation.button.also {
            (it as MaterialButton).icon = null
            it.text = getString(R.string.action_agree_and_continue)
            it.setOnClickListener { viewModel.onNextClicked() }
        }

        adapter = RalnoNorAdapter(
            onCheckedChangedStateChanged = { document, isChecked ->
                ItemCheckedChangeHandler(this)(document, isChecked)
            },
            onReadAndAcceptClicked = { document ->
                viewModel.onDocumentClicked(document)
            },
            onLinkClickedListener = { url ->
                viewModel.onViewDocClicked(url)
            },
            isRequired = false,
        ).also { binding.recycler.adapter = it }

        // A StateFlow sends its current value to a new collector, so the view is redrawn at once,
        // including after it is recreated.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            handleState(binding, state)
        }
        // The three navigation cases are handled here, and every other action goes to
        // LeadStep6ActionHandler.
        launchSharedFlowObserver(viewModel.actionChannel) { action ->
            when (action) {
                is NavigationEvent.NavigateToLegalDocument -> findNavController().navigate(
                    LeadStep6NavDirections.ReadDocumentAction(
                        document = action.legalDocument
                    )
                )
                is NavigationEvent.NavigateToPreviousStep -> findNavController().navigate(
                    LeadStep6NavDirections.PreviousStepAction(
                        user = action.user,
                    )
                )
                is NavigationEvent.NavigateToDocumentNotAgreedDialog -> findNavController().navigate(
                    LeadStep6NavDirections.showAlertDialog(
                        requestCode = RQ_KEY_DOCUMENT_ACCEPTED,
                        title = getString(R.string.dialog_document_uncheck_msg),
                        message = null,
                    )
                )
                else -> LeadStep6ActionHandler(this@LeadStep6Fragment)(action)
            }
        }

        // Pass the user to the view model; documents are loaded only when none are present yet
        viewModel.user = navArgs.user
        // The view model outlives the view, so a recreated view keeps the documents already
        // loaded. The risk warning below, by contrast, is requested each time the view is created.
        if (viewModel.stateFlow.value.documents.isEmpty()) {
            viewModel.getRegulationTypes()
        }
        viewModel.getRiskWarning()
    }

    private fun handleState(binding: RecyclerStepBinding, state: LeadStep6State) {
        binding.progress.isVisible = state.isInProgress
        // Enabling the button comes only from state, so the view model decides when continuing is
        // allowed.
        binding.navigation.button.isEnabled = state.isNextButtonEnabled

        // Does nothing while the adapter is null.
        adapter?.submitList(state.documents)
    }
}

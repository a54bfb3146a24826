/*
 * Shows one step of document-number entry for the current NCI priority. The fragment reads the
 * step counters, priorities and history from its navigation arguments. It builds either a radio
 * choice of document types or a fixed label, and passes typing and clicks to NciViewModel. The
 * view model's state flow drives the progress overlay and the next button, and its action flow is
 * handed to NciActionHandler. All wiring happens in onViewCreated, which calls
 * viewModel.initialize last.
 */
package com.bravenor.ui.register.document.nci

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.document.ui.getDocumentTypeName
import app.register.nci.NciActionHandler
import app.register.nci.NciNumberFragmentArgs
import app.register.nci.currentPriority
import app.register.nci.NciViewModel
import app.ui.binding2.FormStepBinding
import com.bravenor.R
import app.ui.directions.viewModelFactory
import com.google.android.material.radiobutton.MaterialRadioButton
import ui.util.hasDestination
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.localizeText

class NciNumberFragment : Fragment(R.layout.fragment_form_step) {

    val args: NciNumberFragmentArgs by navArgs()
    val viewModel: NciViewModel by viewModels { viewModelFactory() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = FormStepBinding.bind(view)

        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again on the next onViewCreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            findNavController().popBackStack()
        }
        with(binding) {
            toolbar.setNavigationOnClickListener { findNavController().popBackStack() }

            // If registerFragment is in the graph, the step bar and the cancel and chat items are
            // hidden and the title is fixed. Otherwise step progress is shown and cancel is
            // handled.
            if (findNavController().hasDestination(R.id.registerFragment)) {
                stepBar.isVisible = false
                toolbar.title = getString(R.string.title_nci)
                toolbar.menu.findItem(R.id.button_cancel).isVisible = false
                toolbar.menu.findItem(R.id.button_chat).isVisible = false
            } else {
                toolbar.setOnMenuItemClickListener { menuItem ->
                    when (menuItem.itemId) {
                        R.id.button_cancel -> {
                            // This pops back to registerFragment and keeps it on the stack, and
                            // returning true marks the menu click as handled.
                            findNavController().popBackStack(R.id.registerFragment, false)
                            true
                        }

                        else -> false
                    }
                }

                stepBar.updateSteps(args.totalSteps, args.currentStep)
            }

            // A null Editable is passed on as an empty string.
            inputText.doAfterTextChanged { text ->
                viewModel.onDocumentNumberChanged(text?.toString().orEmpty())
            }

            errorText.setOnClickListener { viewModel.onTryAnotherDocumentClicked() }

            nextButton.setOnClickListener { viewModel.onContinueClicked() }

            if (args.currentPriority.documentTypes.size != 1) {
                val documentTypes = args.currentPriority.documentTypes
                for (documentType in documentTypes) {
                    val radioButton = MaterialRadioButton(optionGroup.context, null)
                    // The tag holds the document type id, which the checked-change listener uses
                    // to map a button back to its type.
                    radioButton.tag = documentType.id
                    radioButton.text = getDocumentTypeName(documentType.id, documentType.name, requireContext())
                    // Ids 1 and 2 get fixed resource ids, and any other type gets an id generated
                    // at runtime.
                    radioButton.id = when (documentType.id) {
                        1L -> R.id.documentTypeOne
                        2L -> R.id.documentTypeTwo
                        else -> View.generateViewId()
                    }
                    optionGroup.addView(radioButton)
                }
                labelText.isVisible = false
                inputLayout.hint = localizeText(args.currentPriority.shortName)
                optionGroup.isVisible = true
                optionGroup.setOnCheckedChangeListener { _, checkedId ->
                    val selectedId = optionGroup.findViewById<View>(checkedId)?.tag
                    val documentType = documentTypes.firstOrNull { it.id == selectedId }
                    if (documentType != null) {
                        viewModel.onDocumentTypeSelected(documentType)
                    }
                }
            } else {
                val documentType = args.currentPriority.documentTypes.first()
                labelText.text = getString(
                    R.string.nci_document_type,
                    getDocumentTypeName(documentType.id, documentType.name, requireContext())
                )
                titleText.isVisible = false
                labelText.isVisible = true
                optionGroup.isVisible = false
                inputLayout.hint = localizeText(args.currentPriority.shortName)
                // With only one type there is nothing to choose, so it is selected at once, before
                // initialize runs.
                viewModel.onDocumentTypeSelected(documentType)
            }

            hintText.text = getString(R.string.nci_fail_message, args.currentPriority.shortName)
            // Hidden when the current priority is the last one left to try
            hintText.isVisible = args.priorities.size != args.history.size + 1
            // For example, 3 priorities and 1 history entry give 3 != 2, so both views are shown.
            // With 2 history entries, 3 == 3 hides them.
            errorText.isVisible = args.priorities.size != args.history.size + 1

            launchStateFlowObserver(viewModel.stateFlow) { state ->
                progressLayout.isVisible = state.isInProgress
                // The next button follows the state's isAddPhotoEnabled flag and does not check
                // the input field directly.
                nextButton.isEnabled = state.isAddPhotoEnabled
            }

            launchSharedFlowObserver(viewModel.actionChannel, NciActionHandler(this@NciNumberFragment))

            val priority = args.currentPriority
            val history = args.history.toList()

            viewModel.initialize(priority, history)
        }
    }

    companion object {}
}

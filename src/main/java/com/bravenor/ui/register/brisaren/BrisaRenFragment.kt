/*
 * Runs the screen for the test: it turns the navigation arguments into a flow, with unknown ids
 * falling back to registration, and passes them to the view model, which then loads the user.
 * Toolbar taps, back presses, the action button, list item callbacks and dialog choices are all
 * forwarded to the view model. The view model's state flow drives the list and the button's
 * enabled state, and its action channel is handled by a separate action handler. Dialog button
 * results are listened for only between onStart and onStop, and each request code maps to one view
 * model call.
 */
package com.bravenor.ui.register.brisaren

import android.os.Bundle
import android.view.View
import androidx.activity.addCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.SimpleItemAnimator
import app.bindings.ActivityResultHandler
import app.bindings.SingleChoiceResultHandler
import app.ui.click.FragmentClickListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.bindings.BrisaRenFragmentArgs
import app.notification.MiscHelpers
import app.ui.binding2.ComposeToolbarBinding
import apptest.BrisaRenAdapter
import com.bravenor.R
import com.bravenor.ui.general.dialogs.buildAlertSheet
import app.ui.directions.viewModelFactory
import androidx.fragment.app.clearFragmentResultListener
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver

class BrisaRenFragment : Fragment(R.layout.fragment_ap_test) {

    val viewModel: BrisaRenViewModel by viewModels { viewModelFactory(this) }
    val args: BrisaRenFragmentArgs by navArgs()

    lateinit var adapter: BrisaRenAdapter
    /**
     * This is created as a property initializer, so it is registered while the fragment is
     * constructed, which the Activity Result API requires to happen before the fragment is
     * started.
     */
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.OpenDocument(), ActivityResultHandler(this))

    override fun onStart() {
        super.onStart()
        // Request codes other than the two listed here are ignored.
        setFragmentResultListener(RC_KEY_ON_PRIMARY_BTN_CLICKED) { _, bundle ->
            when (bundle.getString(KEY_REQUEST_CODE)) {
                RC_DIALOG_ERROR -> viewModel.sendAction(BrisaRenAction.NavigateToGallery)
                RC_DIALOG_CANCEL_FLOW -> viewModel.onNavigateOutOfFlow()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Clearing the listener here keeps dialog results from reaching it while the fragment is
        // stopped.
        clearFragmentResultListener(RC_KEY_ON_PRIMARY_BTN_CLICKED)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = ComposeToolbarBinding.bind(view)
        // An id with no match, such as 9, resolves to REGISTRATION and gets the registration
        // title; ids 3 and 4 both fall to the shared else title.
        val flow = BrisaRenFlow.fromId(args.brisaRenFlow)
        val titleRes = when (flow) {
            BrisaRenFlow.REGISTRATION -> R.string.titleRegistrationWorkProgress
            BrisaRenFlow.KYC_UPDATE -> R.string.titleRegistrationMisaLio
            else -> R.string.appropriate_test
        }
        binding.toolbar.title = getString(titleRes)
        // The navigation icon and the system back press both call dispatchNextAction, so the two
        // leave the screen the same way.
        binding.toolbar.setNavigationOnClickListener {
            viewModel.dispatchNextAction()
        }
        binding.toolbar.setOnMenuItemClickListener {
            viewModel.onLiveChatClicked()
            return@setOnMenuItemClickListener true
        }
        // The callback is tied to the view lifecycle, so it is removed when the view is destroyed
        // and added again when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            viewModel.dispatchNextAction()
        }

        val dialog = findNavController().buildAlertSheet(R.id.brisaRenFragment, RC_ITEM_SELECT_DIALOG)
        // Each item chosen in the alert sheet is passed to a new result handler for this fragment.
        dialog.observe(viewLifecycleOwner) {
            SingleChoiceResultHandler(this@BrisaRenFragment).invoke(it)
        }

        binding.contentBinding.actionButton.setOnClickListener(FragmentClickListener(1, this))

        adapter = BrisaRenAdapter(
            onInfoClicked = viewModel::onItemInfoClicked,
            onSelectAnswerClicked = viewModel::onSelectAnswerClicked,
            onRadioAnswerClicked = viewModel::onRadioAnswerClicked,
            onAddDocumentClicked = viewModel::onAddDocumentClicked,
            onOptionalAnswerEntered = viewModel::onOptionalAnswerEntered
        )
        (binding.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        binding.recyclerView.adapter = adapter

        // Each state emission sets the action button's enabled state and replaces the adapter's
        // list.
        launchStateFlowObserver(viewModel.stateFlow) { state ->
            binding.contentBinding.actionButton.isEnabled = state.isNextEnabled
            adapter.submitList(state.items)
        }
        launchSharedFlowObserver(viewModel.actionChannel, BrisaRenActionHandler(this))

        // These assignments and the user load run again every time the view is recreated; the load
        // runs in viewModelScope, so it is not cancelled with the view.
        viewModel.brisaRen = args.brisaRen
        viewModel.brisaRenFlow = BrisaRenFlow.fromId(args.brisaRenFlow)
        viewModel.flowStep = args.stepNumber
        viewModel.errorCode = args.daysUntilUpdate
        viewModel.viewModelScope.launch { viewModel.getUser() }
    }

    companion object {
        /** fragment result key of the dialog buttons */
        private const val RC_KEY_ON_PRIMARY_BTN_CLICKED = "rq_key_on_primary_btn_clicked"
        /** bundle key holding the dialog request code */
        private const val KEY_REQUEST_CODE = "key_request_code"
        /** request code to associate the dialog with the answer */
        private const val RC_ITEM_SELECT_DIALOG = "dialog_rc_item_select"
        /** dialog request code for an upload error */
        private const val RC_DIALOG_ERROR = "dialog_rc_upload_error"
        /** dialog request code for canceling the flow */
        private const val RC_DIALOG_CANCEL_FLOW = "dialog_rc_cancel_flow"
    }
}

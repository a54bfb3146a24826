/*
 * Hosts a Compose document management screen in a fragment and routes the screen's callbacks to
 * its view model. onCreateView builds a ComposeView and registers a back-press callback tied to
 * the view lifecycle. It then starts observing the view model's action flow, sets the themed
 * screen, and copies three navigation arguments onto the view model. Add and re-upload clicks are
 * routed by document category. Deletes store the document id and request a confirmation action,
 * and downloads open the URL. Between onStart and onStop the fragment listens on two
 * fragment-result keys.
 */
package com.bravenor.ui.settings.document

import actions.BackPressHandler
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bravenor.domain.model.document.DocumentCategory
import app.ui.directions.viewModelFactory
import app.document.ui.DocumentAction
import app.document.ui.DocumentActionHandler
import app.document.ui.DocumentManagementFragmentArgs
import app.document.ui.DocumentManagementScreen
import app.document.ui.DocumentManagementViewModel
import lead.DocumentResultHandler
import lead.FragmentResultHandler
import app.theme.AppTheme
import ui.util.launchSharedFlowObserver
import ui.util.openUrl
import ui.util.clearFragmentResultListeners

class DocumentManagementFragment : Fragment() {

    companion object {}

    /**
     * Survives view recreation, so each onCreateView copies the navigation arguments onto the same
     * instance again, overwriting equal values.
     */
    internal val viewModel: DocumentManagementViewModel by viewModels { viewModelFactory(this) }

    private val navArgs: DocumentManagementFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition with the fragment's view lifecycle rather than on window
            // detach, matching how fragment views are destroyed and rebuilt.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)

            // Bound to viewLifecycleOwner, so the callback is removed with the view; without this,
            // every view recreation would add another back handler.
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner,
                onBackPressed = BackPressHandler(7, this@DocumentManagementFragment),
            )

            launchSharedFlowObserver(viewModel.actionChannel, DocumentActionHandler(this@DocumentManagementFragment))

            setContent {
                AppTheme {
                    // The delete callback sets viewModel.message to the id before sending
                    // ShowDeleteConfirmation, so the id is already stored when the confirmation is
                    // handled.
                    DocumentManagementScreen(
                        viewModel = viewModel,
                        onAddFileClicked = { docCategory ->
                            when (docCategory) {
                                DocumentCategory.ADDRESS -> viewModel.emitCategoryDocuments(DocumentCategory.ADDRESS)
                                // IDENTIFICATION is the only category routed to
                                // dispatchRequiredDocuments; any category not listed reaches the
                                // empty else and does nothing.
                                DocumentCategory.IDENTIFICATION -> viewModel.dispatchRequiredDocuments()
                                DocumentCategory.ADDITIONAL -> viewModel.emitCategoryDocuments(DocumentCategory.ADDITIONAL)
                                DocumentCategory.PAYMENT_DOCUMENT -> viewModel.emitCategoryDocuments(DocumentCategory.PAYMENT_DOCUMENT)
                                else -> {}
                            }
                        },
                        onDeleteFileClicked = { docId ->
                            viewModel.message = docId
                            viewModel.sendAction(DocumentAction.ShowDeleteConfirmation)
                        },
                        onReUploadFileClicked = { docCategory ->
                            when (docCategory) {
                                // Same routing as onAddFileClicked; both callbacks must stay in
                                // step.
                                DocumentCategory.ADDRESS -> viewModel.emitCategoryDocuments(DocumentCategory.ADDRESS)
                                DocumentCategory.IDENTIFICATION -> viewModel.dispatchRequiredDocuments()
                                DocumentCategory.ADDITIONAL -> viewModel.emitCategoryDocuments(DocumentCategory.ADDITIONAL)
                                DocumentCategory.PAYMENT_DOCUMENT -> viewModel.emitCategoryDocuments(DocumentCategory.PAYMENT_DOCUMENT)
                                else -> {}
                            }
                        },
                        onDownloadFileClicked = { url ->
                            openUrl(url)
                        },
                        onBackClicked = { findNavController().popBackStack() }
                    )
                }
            }

            // Assigned after setContent, yet still before the first composition, because a
            // ComposeView that is not yet attached defers composing until it is attached to a
            // window.
            viewModel.documentExpirationDate = navArgs.documentExpirationDate
            viewModel.documentTypeName = navArgs.documentTypeName
            viewModel.documentIdInternal = navArgs.documentIdInternal
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes both listeners registered in onStart; the key strings must match exactly, and
        // results set while stopped wait in the FragmentManager until onStart registers again.
        clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    override fun onStart() {
        super.onStart()

        // Setting a listener for a key replaces any earlier one, so each start leaves exactly one
        // listener per key.
        setFragmentResultListener("rq_key_on_primary_btn_clicked", DocumentResultHandler.DocumentManagementFragmentSideEffectsListener(this))

        // The secondary key uses a different handler class from the primary one, both bound to
        // this fragment.
        setFragmentResultListener("rq_key_on_secondary_btn_clicked", FragmentResultHandler.DocumentDialogResultHandler(this))
    }

}

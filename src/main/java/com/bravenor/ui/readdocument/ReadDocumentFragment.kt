/*
 * Shows a document in a PDF viewer. On view creation the fragment hands the navigation argument to
 * the view model, records it in state and starts the download, and a separate observer passes the
 * downloaded file to the viewer. The viewer's callbacks write loading, scrolled-to-end and error
 * flags back into state, and one collector turns those flags into progress and button visibility.
 * Dialog answers return through fragment result keys registered in onViewCreated and cleared in
 * onDestroyView: the primary key navigates up and the secondary key retries the download. Actions
 * the view model emits go to ReadDocumentActionHandler.
 */
package com.bravenor.ui.readdocument

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.setupWithNavController
import com.bravenor.R
import app.ui.directions.viewModelFactory
import app.ui.binding2.PdfScreenBinding
import app.readdocument.ReadDocumentActionHandler
import app.readdocument.ReadDocumentFragmentArgs
import app.readdocument.ReadDocumentViewModel
import app.readdocument.FilePathSelector
import app.readdocument.UiStateCollector
import ui.util.launchStateObserver
import ui.util.launchSharedFlowObserver
import ui.util.launchStateFlowObserver
import ui.util.clearFragmentResultListeners

class ReadDocumentFragment : Fragment(R.layout.pdf_screen) {

    /**
     * Scoped to this fragment and built through viewModelFactory, so it and its state outlive each
     * view that onViewCreated binds.
     */
    internal val viewModel: ReadDocumentViewModel by viewModels { viewModelFactory(this) }

    private val args by navArgs<ReadDocumentFragmentArgs>()

    /**
     * The dialog result keys go with the view; onViewCreated registers them again.
     */
    override fun onDestroyView() {
        super.onDestroyView()

        clearFragmentResultListeners(
            "rq_key_on_primary_btn_clicked",
            "rq_key_on_secondary_btn_clicked"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = PdfScreenBinding.bind(view)

        setupViews(binding)

        // Both error dialogs use this key, so confirming either one leaves the screen.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, _ ->
            findNavController().navigateUp()
        }
        // The secondary answer retries the download with the document already set on the view
        // model.
        setFragmentResultListener("rq_key_on_secondary_btn_clicked") { _, _ ->
            viewModel.downloadFile()
        }

        val document = args.document
        with(viewModel) {
            // Both assignments come before downloadFile, so the download starts with the document
            // already in place.
            this.document = document

            setState {
                copy(document = document)
            }

            downloadFile()
        }
    }

    private fun setupViews(binding: PdfScreenBinding) {
        with(binding) {
            // The rendered first pages end the loading that downloadFile started.
            pdfView.setOnLoadingFinishedListener {
                viewModel.setState {
                    copy(
                        isLoading = false,
                    )
                }
            }
            pdfView.setOnDocumentEndReachedListener {
                viewModel.setState {
                    copy(
                        hasDocumentScrolledToBottom = true
                    )
                }
            }
            pdfView.setOnErrorListener { exception ->
                val isFirstError = viewModel.stateFlow.value.error == null
                viewModel.setState {
                    copy(
                        error = exception,
                        isLoading = false
                    )
                }
                // Shown from the error callback, once, so neither later tile errors nor a state
                // collected again open the dialog a second time.
                if (isFirstError) showDocumentLoadError()
            }

            toolbar.setupWithNavController(findNavController())

            firstButton.setOnClickListener {
                viewModel.onScrollToBottomButtonClicked()
            }
            secondButton.setOnClickListener {
                viewModel.onCloseButtonClicked()
            }

            // Example: while loading, only the progress layout shows. After loading, before the
            // end is reached, only firstButton shows. At the end only secondButton shows. An error
            // hides progress and the toolbar and leaves both buttons as last set.
            launchStateFlowObserver(viewModel.stateFlow) { state ->
                when (state.error) {
                    null -> {
                        if (state.isLoading) {
                            progressLayout.isVisible = true
                            firstButton.isVisible = false
                            secondButton.isVisible = false
                        } else {
                            progressLayout.isVisible = false
                            // After loading, exactly one of the two buttons is visible, chosen by
                            // hasDocumentScrolledToBottom.
                            firstButton.isVisible = state.hasDocumentScrolledToBottom.not()
                            secondButton.isVisible = state.hasDocumentScrolledToBottom
                        }
                    }
                    else -> {
                        progressLayout.isVisible = false
                        toolbar.isVisible = false
                    }
                }
            }
        }

        // The downloaded file goes to the viewer, which renders its pages.
        launchStateObserver(viewModel.stateFlow) { observe(mapState(FilePathSelector), UiStateCollector(0, binding)) }

        // Actions arrive through a shared flow, not state, so each one goes to the handler as it
        // is emitted.
        launchSharedFlowObserver(sharedFlow = viewModel.actionChannel, ReadDocumentActionHandler(this))
    }

    /**
     * Reports its confirmation on the primary key, so the user is taken back up.
     */
    private fun showExternalStorageError() {
        val direction =
            ReadDocumentFragmentDirections.actionBuildDialog(
                requestCode = "rq_key_on_primary_btn_clicked",
                title = getString(R.string.read_document_screen_external_storage_error_title),
                message = getString(R.string.read_document_screen_external_storage_error_message),
                iconRes = R.drawable.ic_warning
            )

        findNavController().navigate(direction)
    }

    private fun showDocumentLoadError() {
        val direction =
            ReadDocumentFragmentDirections.actionBuildDialog(
                requestCode = "rq_key_on_primary_btn_clicked",
                title = getString(R.string.read_document_screen_load_error_title),
                message = getString(R.string.read_document_screen_load_error_message),
                iconRes = R.drawable.ic_warning
            )

        findNavController().navigate(direction)
    }

    companion object {}
}

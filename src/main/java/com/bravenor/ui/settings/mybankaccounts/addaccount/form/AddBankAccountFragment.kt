/*
 * Hosts a Compose form for adding a bank account inside a fragment view. The screen's callbacks
 * either open a leave-confirmation dialog or send an upload action to the view model. That action
 * comes back through the view model's action channel to an action handler bound to this fragment.
 * Fragment results from the dialog and from document creation are listened for only while resumed.
 * The system back button and the screen's close button both open the same confirmation dialog, and
 * only its Cancel button pops the back stack.
 */
package com.bravenor.ui.settings.mybankaccounts.addaccount.form

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.addbankaccount.AddBankAccountAction
import app.addbankaccount.AddBankAccountActionHandler
import app.addbankaccount.AddBankAccountFragmentArgs
import app.addbankaccount.AddBankAccountViewModel
import app.theme.AppTheme
import androidx.compose.ui.Modifier
import app.ui.bankaccount.AddBankAccountScreen
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentType
import app.ui.directions.viewModelFactory
import ui.util.clearFragmentResultListeners
import ui.util.launchSharedFlowObserver
import ui.util.navigateWhenResumed
import ui.util.openUrl

class AddBankAccountFragment : Fragment() {
    internal val navArgs: AddBankAccountFragmentArgs by navArgs()
    /**
     * Built by viewModelFactory with this fragment, and scoped to the fragment rather than its
     * view, so it outlives view recreation.
     */
    private val viewModel by viewModels<AddBankAccountViewModel> { viewModelFactory(this) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext())
            .apply {
                // Disposes the composition when the fragment's view is destroyed, not when the
                // window detaches, so a fragment kept on the back stack does not hold a stale
                // composition.
                setViewCompositionStrategy(
                    ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
                )
                // Started on every view creation; actions sent by the screen, such as the upload
                // navigation from onPhotoClick, reach the handler through this observer.
                this@AddBankAccountFragment.launchSharedFlowObserver(
                    viewModel.actionChannel,
                    AddBankAccountActionHandler(this@AddBankAccountFragment)
                )
                setContent {
                    AppTheme {
                        AddBankAccountScreen(
                            modifier = Modifier,
                            viewModel = viewModel,
                            onClose = { showCancelDialog() },
                            onDocumentClick = { openUrl(it) },
                            onPhotoClick = {
                                viewModel.sendAction(
                                    AddBankAccountAction.NavigateToDocumentUpload(
                                        documentCategory = DocumentCategory.PAYMENT_DOCUMENT,
                                        documentType = DocumentType(
                                            id = 11L,
                                            name = ""
                                        )
                                    )
                                )
                            }
                        )
                    }
                }
                // Bound to viewLifecycleOwner, so the callback is removed with the view and does
                // not pile up when the view is recreated; back then asks for confirmation instead
                // of leaving.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    showCancelDialog()
                }
            }
    }

    override fun onPause() {
        super.onPause()
        // While no listener is set, results posted for these keys are held by the fragment manager
        // until onResume registers the listeners again.
        clearFragmentResultListeners("rq_key_on_primary_btn_clicked", "rq_key_document_create_result")
    }

    override fun onResume() {
        super.onResume()
        setDocumentResultListener()
        onPrimaryBtnClicked()
    }

    private fun setDocumentResultListener() {
        // A created document is the statement the new bank account rests on.
        setFragmentResultListener("rq_key_document_create_result") { _, bundle ->
            BundleCompat.getParcelable(bundle, "document_create_result", Document::class.java)?.let(viewModel::onDocumentChosen)
        }
    }

    private fun onPrimaryBtnClicked() {
        // The leave dialog's primary button (Cancel) leaves the form; Stay, and the error dialog's OK, only close their dialog.
        setFragmentResultListener("rq_key_on_primary_btn_clicked") { _, bundle ->
            if (bundle.getString("key_request_code") == "dialog_cancel") findNavController().popBackStack()
        }
    }

    companion object {
        private fun AddBankAccountFragment.showCancelDialog() {
            // The request code "dialog_cancel" is the value that onPrimaryBtnClicked compares
            // against, so the two must stay in step.
            fun getCloseDialog() = AddBankAccountFormDirections.newDialogAction(
                requestCode = "dialog_cancel",
                title = getString(R.string.cap_sure_you_want_to_cancel_question),
                message = getString(R.string.all_information_be_lost_continue),
                primaryButtonRes = R.string.cap_cancel,
                secondaryButtonRes = R.string.all_stay
            )

            navigateWhenResumed(getCloseDialog())
        }
    }
}

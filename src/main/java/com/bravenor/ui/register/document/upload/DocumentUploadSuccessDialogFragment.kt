package com.bravenor.ui.register.document.upload

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController
import com.bravenor.R
import com.bravenor.domain.model.document.Document
import ui.util.navigateSafely

/**
 * Tells that the documents were uploaded, naming the type of the first one; OK goes on to the
 * outro screen.
 */
class DocumentUploadSuccessDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val document = BundleCompat.getParcelable(requireArguments(), KEY_PREFILLED_DOCUMENT, Document::class.java)
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.kyc_docs_upload_success_title)
            .setMessage(document?.type?.name ?: getString(R.string.kyc_docs_upload_success_message))
            .setPositiveButton(android.R.string.ok) { _, _ ->
                // The dialog sits in the upload screen's child manager, so that screen navigates.
                requireParentFragment().findNavController().navigateSafely(UploadDocumentsFragmentDirections.Success())
            }
            .create()
    }

    companion object {
        private const val KEY_PREFILLED_DOCUMENT = "prefilled_document"

        fun show(fragmentManager: FragmentManager, prefilledDocument: Document?) {
            DocumentUploadSuccessDialogFragment().apply {
                arguments = bundleOf(KEY_PREFILLED_DOCUMENT to prefilledDocument)
            }.show(fragmentManager, "DocumentUploadSuccessDialog")
        }
    }
}

/*
 * Turns each ReadDocumentAction into a UI effect on the fragment it was built with: a fragment
 * result, navigation, a dialog or an email composer. The when is exhaustive over the sealed class,
 * so adding an action fails to compile until it gets a branch here.
 */
package app.readdocument

import androidx.core.os.bundleOf
import com.bravenor.R
import com.bravenor.ui.readdocument.ReadDocumentFragment
import com.bravenor.ui.readdocument.ReadDocumentFragmentDirections
import androidx.navigation.fragment.findNavController
import androidx.fragment.app.setFragmentResult
import ui.util.composeEmail
import ui.util.navigateWhenResumed

// Reacts to the actions emitted by the read-document screen.
class ReadDocumentActionHandler(val fragment: ReadDocumentFragment) : (ReadDocumentAction) -> Unit {
    override fun invoke(action: ReadDocumentAction) {
        when (action) {
            is ReadDocumentAction.AcceptDocument -> {
                // The result is set before navigateUp so the screen below is given the accepted
                // document id under "key_document_accepted" when it returns.
                fragment.setFragmentResult(
                    requestKey = "rq_key_document_accepted",
                    result = bundleOf(
                        ("key_document_accepted" to action.documentId)
                    )
                )
                fragment.findNavController().navigateUp()
            }
            is ReadDocumentAction.Retry -> {
                // requireView throws if the fragment has no view at this moment. The dialog is
                // posted to the view 200 ms later through DelayedActionRunnable index 0.
                fragment.requireView().postDelayed(DelayedActionRunnable(0, fragment), 200)
            }
            is ReadDocumentAction.ShowError -> {
                // Shows the email and download error dialog with request code "112". Unlike Retry,
                // it is not delayed.
                fragment.navigateWhenResumed(
                    ReadDocumentFragmentDirections.actionBuildDialog(
                        requestCode = "112",
                        title = fragment.getString(R.string.rd_email_and_download_error_title),
                        message = fragment.getString(R.string.rd_email_and_download_error_message),
                        iconRes = R.string.common_ok
                    )
                )
            }
            is ReadDocumentAction.ContactSupport -> {
                // The email composer is opened first, then the screen is closed, so returning from
                // the mail app does not land back on this document.
                fragment.composeEmail("support@company.example")
                fragment.findNavController().navigateUp()
            }
        }
    }
}

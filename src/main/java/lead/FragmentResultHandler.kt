/*
 * Dispatches document-management dialog results on the request code stored in the bundle, not on
 * requestKey. A delete confirmation starts a deletion in the view model's coroutine scope. The NCI
 * dialog result sends a document-creation action built from the active or pending history entry.
 * Unknown or missing codes do nothing.
 */
package lead

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import app.document.ui.DocumentAction
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.settings.document.DocumentManagementFragment
import kotlinx.coroutines.launch

object FragmentResultHandler {
    /** Handler: Document management dialogs, dispatched by the request code in the result */
    class DocumentDialogResultHandler(private val fragment: DocumentManagementFragment) :
        (String, Bundle) -> Unit {
        override fun invoke(requestKey: String, bundle: Bundle) {
            when (bundle.getString("key_request_code")) {
                "document_delete_confirmation" -> {
                    val viewModel = fragment.viewModel
                    // The id to delete comes from viewModel.message rather than from the bundle,
                    // so whatever message holds when the result arrives is what gets deleted.
                    val trustedDocumentId = viewModel.message
                    // The deletion is launched and not awaited, so invoke returns before it
                    // finishes.
                    viewModel.viewModelScope.launch { viewModel.deleteDocument(trustedDocumentId) }
                }

                "dialog_document_nci" -> {
                    val viewModel = fragment.viewModel
                    // If there is no history entry, the chain yields null and no action is sent.
                    viewModel.activeOrPendingHistory
                        ?.let { documentHistoryId ->
                            DocumentAction.NavigateToDocumentCreate(
                                category = DocumentCategory.IDENTIFICATION,
                                type = documentHistoryId.documentType,
                                countryId = documentHistoryId.countryId,
                            )
                        }
                        ?.let(viewModel::sendAction)
                }
            }
        }
    }
}

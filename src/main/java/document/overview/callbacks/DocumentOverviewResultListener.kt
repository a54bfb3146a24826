/*
 * Carries out the choice made in a document overview dialog, keyed by "key_request_code". It shows
 * the NCI document, deletes one or all documents, or goes on with the category of the pending
 * item. Unknown or missing codes, "51" among them, do nothing.
 */
package document.overview.callbacks

import android.os.Bundle
import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.ui.register.document.overview.DocumentOverviewFragment
import kotlinx.coroutines.launch

class DocumentOverviewResultListener(
    private val fragment: DocumentOverviewFragment,
) : (String, Bundle) -> Unit {

    override fun invoke(requestKey: String, bundle: Bundle) {
        val f = fragment
        val requestCode = bundle.getString("key_request_code")
        // Both deletes run as coroutines in viewModelScope, so they outlive this call and are
        // cancelled when the ViewModel is cleared.
        when (requestCode) {
            "52" -> f.viewModel.showNciDocument()
            "53" -> f.viewModel.run { viewModelScope.launch { deleteDocumentCoroutine() } }
            "54" -> f.viewModel.run { viewModelScope.launch { deleteAllDocumentsCoroutine() } }
            "55" -> f.viewModel.apply {
                // The category is read before pendingItem is cleared; clearing first would leave
                // it null, and the else branch would run.
                val category = pendingItem?.category
                pendingItem = null
                // IDENTIFICATION reopens the NCI document, ADDRESS reloads the address items, and
                // a null or any other category does nothing.
                when (category) {
                    DocumentCategory.IDENTIFICATION -> showNciDocument()
                    DocumentCategory.ADDRESS -> loadCategoryItems(DocumentCategory.ADDRESS)
                    else -> Unit
                }
            }
        }
    }
}

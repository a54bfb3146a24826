package document.overview.callbacks

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.RequiredDocuments
import kotlinx.coroutines.launch

/**
 * Required documents must be set before the items are built for upload below.
 */
internal fun DocumentUploadViewModel.viewCreatedCoroutine(requiredDocuments: RequiredDocuments) {
    this@viewCreatedCoroutine.requiredDocuments = requiredDocuments
    // User observation runs concurrently and does not delay the upload start.
    viewModelScope.launch { observeUserCoroutine() }
    // The NCI history comes first; it then loads the document types that build the sections.
    viewModelScope.launch { GetNciHistoryItemCoroutine(this@viewCreatedCoroutine)() }
    uploadDocuments(identificationItems + addressItems)
}

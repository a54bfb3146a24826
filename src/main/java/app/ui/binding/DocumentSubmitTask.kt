package app.ui.binding

import com.bravenor.domain.model.document.Document
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Stores the created document for upload; in a self-service process the screen then goes on to
 * the upload step.
 */
class DocumentSubmitTask(
    private val viewModel: DocumentCreateViewModel,
    private val document: Document,
    private val selfServiceProcess: Boolean,
    completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = viewModel.onDocumentCreated(document, selfServiceProcess)
}

/*
 * Downloads the current legal document and reports progress through the base view model's state
 * and actions. The caller sets document first. downloadFile then applies StartLoadingAction,
 * followed by either the file path or StopLoadingAction plus Retry. Closing sends AcceptDocument
 * with the document's id.
 */
package app.readdocument

import androidx.lifecycle.viewModelScope
import app.ui3.BaseViewModel
import app.usecase2.DownloadFileUseCase
import com.bravenor.domain.model.ralnonor.LegalDocument
import kotlinx.coroutines.launch

internal class ReadDocumentViewModel(
    val downloadFileUseCase: DownloadFileUseCase,
) : BaseViewModel<ReadDocumentState, ReadDocumentAction>(ReadDocumentState()) {

    var document: LegalDocument? = null

    fun downloadFile() {
        // Nothing happens while document or its url is null. The file name is the text after the
        // last slash, so a/b/terms.pdf gives terms.pdf.
        document?.url?.let { url ->
            val fileName = url.split("/").last()
            // The download runs in viewModelScope, so it is cancelled when the view model is
            // cleared.
            viewModelScope.launch {
                setState(StartLoadingAction)
                val downloadResult = downloadFileUseCase(DownloadFileUseCase.Params(url, fileName))
                if (downloadResult is DownloadFileUseCase.DownloadResult.Success) {
                    setState {
                        copy(filePath = downloadResult.path)
                    }
                } else if (downloadResult is DownloadFileUseCase.DownloadResult.NotFound) {
                    setState(StopLoadingAction)
                    sendAction(ReadDocumentAction.Retry)
                }
            }
        }
    }

    /** Skips to the end, which brings up the close button. */
    fun onScrollToBottomButtonClicked() = setState(ScrolledToBottomAction)

    /** Closing after reading accepts the document; before it has loaded there is nothing to accept. */
    fun onCloseButtonClicked() {
        document?.let { document ->
            sendAction(ReadDocumentAction.AcceptDocument(document.id))
        }
    }
}

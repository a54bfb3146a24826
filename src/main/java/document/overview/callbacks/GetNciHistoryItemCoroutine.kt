/*
 * Fetches the NCI history item without putting the active item first and stores it as the pending
 * record. It then starts the document-type load. On error, onError is called and that load is
 * skipped.
 */
package document.overview.callbacks

import androidx.lifecycle.viewModelScope
import app.document.usecase.GetNciHistoryItemUseCase
import app.usecase2.UseCase
import com.bravenor.domain.model.document.NciHistory
import kotlinx.coroutines.launch

internal class GetNciHistoryItemCoroutine(
    private val viewModel: DocumentUploadViewModel,
) {
    suspend operator fun invoke() {
        when (
            val result = viewModel.getNciHistoryItemUseCase(
                GetNciHistoryItemUseCase.Params(isActiveItemFirst = false)
            )
        ) {
            is UseCase.Result.Success -> {
                // Null when the client has no active or pending NCI record.
                viewModel.pendingNci = result.output
                // launch returns at once, so invoke finishes without waiting for the type load.
                viewModel.viewModelScope.launch {
                    GetDocumentTypesCoroutine(viewModel)()
                }
            }
            is UseCase.Result.Error -> {
                viewModel.onError(result.exception)
            }
        }
    }
}

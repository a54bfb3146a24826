/*
 * Fetches the address-category document types. On success it stores them on the view model and
 * starts loading countries. On failure it sends a retryable error event instead.
 */
package misalio

import androidx.lifecycle.viewModelScope
import app.document.usecase.GetDocumentTypesUseCase
import com.bravenor.domain.model.document.DocumentCategory
import kotlinx.coroutines.launch

internal class LoadAddressDocumentTypes(private val viewModel: MisaLioViewModel) {

    suspend operator fun invoke() {
        when (val result = viewModel.getDocumentTypesUseCase.getDocumentTypes(DocumentCategory.ADDRESS)) {
            is GetDocumentTypesUseCase.Result.Success -> {
                viewModel.documentTypes = result.documentTypes
                // Country loading runs in its own coroutine, so this call returns without waiting
                // for it.
                viewModel.viewModelScope.launch {
                    LoadCountries(viewModel)()
                }
            }
            is GetDocumentTypesUseCase.Result.Error -> {
                viewModel.sendAction(MisaLioEvent.ShowErrorAndRetry(result.exception))
            }
        }
    }

}

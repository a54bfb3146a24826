/*
 * Fetches the documents' general status and, when a legal entity is already stored from the user
 * stream, starts the required-documents load; otherwise it reports an error.
 */
package document.intro

import com.bravenor.common.exception.ApiErrorException
import app.usecase2.UseCase
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class DocumentsGeneralStatusLoader(
    private val viewModel: DocumentIntroViewModel
) {
    suspend fun load() {
        when (val result = viewModel.getDocumentsGeneralStatusUseCase(Unit)) {
            is UseCase.Result.Success -> {
                val user = result.output
                val legalEntity = viewModel.legalEntity

                if (legalEntity != null) {
                    // Launched separately, so load returns before the required documents arrive; a
                    // null legal entity instead shows a generic ApiErrorException.
                    viewModel.viewModelScope.launch {
                        RequiredDocumentsLoader(user, legalEntity, viewModel).load()
                    }
                } else {
                    viewModel.sendAction(
                        DocumentIntroEffect.ShowError(ApiErrorException())
                    )
                }
            }
            is UseCase.Result.Error -> {
                viewModel.sendAction(
                    DocumentIntroEffect.ShowError(result.exception)
                )
            }
        }
    }

}

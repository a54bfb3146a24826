/*
 * Asks for the not-uploaded documents for the given status and legal entity, then stores them on
 * the view model or reports the failure as an error effect.
 */
package document.intro

import com.bravenor.common.LegalEntity
import com.bravenor.domain.model.document.DocumentsGeneralStatus
import app.usecase2.UseCase
import app.document.usecase.GetRequiredDocumentsUseCase
import com.bravenor.domain.model.document.CategoryStatus

internal class RequiredDocumentsLoader(
    private val user: DocumentsGeneralStatus,
    private val legalEntity: LegalEntity,
    private val viewModel: DocumentIntroViewModel
) {
    suspend fun load() {
        val params = GetRequiredDocumentsUseCase.Params(
            documentsGeneralStatus = user,
            legalEntity = legalEntity,
            categoryStatus = CategoryStatus.NOT_UPLOADED
        )

        when (val result = viewModel.getRequiredDocumentsUseCase(params)) {
            is UseCase.Result.Success -> {
                viewModel.requiredDocuments = result.output
            }
            is UseCase.Result.Error -> {
                viewModel.sendAction(
                    DocumentIntroEffect.ShowError(result.exception)
                )
            }
        }

        // Runs after either branch; after an error the last successful list stays stored, so
        // buttons stay enabled if an earlier load succeeded and disabled otherwise.
        viewModel.setState {
            copy(areButtonsEnabled = viewModel.requiredDocuments != null)
        }
    }
}

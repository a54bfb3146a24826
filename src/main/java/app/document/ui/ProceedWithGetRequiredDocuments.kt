/*
 * Requests the required documents for the given status and legal entity with no category filter,
 * and stores the output in requiredDocuments on success.
 */
package app.document.ui

import com.bravenor.domain.model.document.DocumentsGeneralStatus
import app.document.usecase.GetRequiredDocumentsUseCase
import app.usecase2.UseCase
import com.bravenor.common.LegalEntity

internal suspend fun DocumentManagementViewModel.proceedWithGetRequiredDocuments(
    generalStatus: DocumentsGeneralStatus,
    legalEntity: LegalEntity
) {
    val result = getRequiredDocumentsUseCase(
        GetRequiredDocumentsUseCase.Params(
            documentsGeneralStatus = generalStatus,
            legalEntity = legalEntity,
            categoryStatus = null
        )
    )
    // On error, requiredDocuments keeps its previous value and the exception is passed to
    // emitError.
    when (result) {
        is UseCase.Result.Success -> {
            requiredDocuments = result.output
        }
        is UseCase.Result.Error -> {
            emitError(result.exception)
        }
    }
}

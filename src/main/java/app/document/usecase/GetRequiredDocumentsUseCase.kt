/*
 * Builds a RequiredDocuments result from a documents status and a legal entity. invoke asks
 * getNciPriorities for NCI priorities, which are fetched from the API only when the legal entity
 * requires NCI, and maps them to domain values. It then passes them to buildRequiredDocuments,
 * which checks the optionally filtered categories for identification and address entries. Any
 * exception is logged as non-fatal and returned as an error result instead of being thrown.
 */
package app.document.usecase

import app.document.mapping.NciPriorityMapper
import app.remote.MobileApi
import app.usecase2.UseCase
import app.util2.TaskAwait
import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.document.NciPriorityResponse
import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentCategory
import com.bravenor.domain.model.document.DocumentsGeneralStatus
import com.bravenor.domain.model.document.NciPriority
import com.bravenor.domain.model.document.RequiredDocuments

class GetRequiredDocumentsUseCase(
    private val apiService: MobileApi
) : UseCase<GetRequiredDocumentsUseCase.Params, RequiredDocuments> {

    override suspend fun invoke(params: Params): UseCase.Result<RequiredDocuments> {
        return try {
            // A null here means NCI is not required; it becomes an empty list, so
            // buildRequiredDocuments always receives a list.
            val priorities = getNciPriorities(params.legalEntity)
                ?.let(NciPriorityMapper::toNciPriorities).orEmpty()
            val required = buildRequiredDocuments(
                documentsGeneralStatus = params.documentsGeneralStatus,
                categoryStatus = params.categoryStatus,
                nciPriorities = priorities
            )

            UseCase.Result.Success(required)
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            UseCase.Result.Error(e, false)
        }
    }

    @Throws(ApiErrorException::class)
    suspend fun getNciPriorities(legalEntity: LegalEntity): List<NciPriorityResponse>? {
        val isNciRequired = legalEntity.isNciRequired()
        if (!isNciRequired) return null

        val response = apiService.getNciPriorities()
        // Both a failed response and a successful one with a null body throw ApiErrorException, so
        // a null return can only mean NCI is not required.
        return response.takeIf { it.isSuccessful }?.body()
            ?: throw ApiErrorException(TAG, response)
    }


    data class Params(
        val documentsGeneralStatus: DocumentsGeneralStatus,
        val legalEntity: LegalEntity,
        val categoryStatus: CategoryStatus?,
    )

    companion object {

        private fun buildRequiredDocuments(
            documentsGeneralStatus: DocumentsGeneralStatus,
            categoryStatus: CategoryStatus?,
            nciPriorities: List<NciPriority>
        ): RequiredDocuments {
            val categories = documentsGeneralStatus.categories
            // With no categoryStatus every category counts; otherwise only categories whose status
            // equals it.
            val filtered = if (categoryStatus == null) {
                categories
            } else {
                categories.filter { it.status == categoryStatus }
            }

            val identity = filtered.firstOrNull { it.category == DocumentCategory.IDENTIFICATION } != null
            val address = filtered.firstOrNull { it.category == DocumentCategory.ADDRESS } != null

            // Each flag is 1 or 0 whatever the number of matches, e.g. two IDENTIFICATION entries
            // and no ADDRESS entry give 1 and 0.
            return RequiredDocuments(if (identity) 1 else 0, if (address) 1 else 0, nciPriorities)
        }

        private const val TAG = "GetRequiredDocumentsUseCase"
    }
}

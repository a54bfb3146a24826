/*
 * Records the user's choice on NCI history. It first reports each given inactive priority as
 * failed, then accepts the chosen priority with a document type and number. The calls run one
 * after another. The first unsuccessful response throws and stops the rest, while the requests
 * already sent stay done. Any exception is logged and returned as an Error. Success carries an
 * ActiveOrPending item built locally from the inputs.
 */
package app.document.usecase

import app.remote.MobileApi
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.document.NciHistoryAcceptRequest
import com.bravenor.data.remote.entity.request.document.NciHistoryFailRequest
import com.bravenor.domain.model.document.DocumentType
import com.bravenor.domain.model.document.NciHistory
import com.bravenor.domain.model.document.NciPriority

class UpdateNciHistoryUseCase(
    private val apiService: MobileApi
) {
    sealed class UpdateNciHistoryResult {
        data class Success(val item: NciHistory.ActiveOrPending) : UpdateNciHistoryResult()
        data class Error(val e: Exception) : UpdateNciHistoryResult()
    }

    /**
     * The reason argument is passed on as the document number, both in the accept request and in
     * the success item.
     */
    suspend operator fun invoke(
        priorities: List<NciHistory.Inactive>,
        priority: NciPriority,
        documentType: DocumentType,
        reason: String
    ): UpdateNciHistoryResult = try {
        // Runs sequentially, in list order, before accept. An empty list skips straight to accept.
        priorities.forEach { fail(it) }
        accept(priority, documentType, reason)
        // The success item is built from the inputs rather than from any server response. Its
        // countryName is filled from priority.countryName.
        UpdateNciHistoryResult.Success(
            NciHistory.ActiveOrPending(
                documentType = documentType,
                documentNumber = reason,
                priorityId = priority.id,
                countryId = priority.countryId,
                countryName = priority.countryName
            )
        )
    } catch (e: Exception) {
        logNonFatal(TAG, e)
        UpdateNciHistoryResult.Error(e)
    }

    /**
     * Throws ApiErrorException on any non-successful status, so invoke can turn it into an Error.
     */
    suspend fun accept(
        nciPriority: NciPriority,
        documentType: DocumentType,
        reason: String
    ) {
        val response = apiService.acceptNciHistory(
            NciHistoryAcceptRequest(
                nciPriorityId = nciPriority.id,
                countryId = nciPriority.countryId,
                documentTypeId = documentType.id,
                nciDocumentNumber = reason
            )
        )
        if (response.isSuccessful.not()) throw ApiErrorException(TAG, response)
    }

    /**
     * Sends the priority id, country and reason stored on the inactive entry itself.
     */
    suspend fun fail(priority: NciHistory.Inactive) {
        val response = apiService.failNciHistory(
            NciHistoryFailRequest(
                nciPriorityId = priority.priorityId,
                countryId = priority.countryId,
                reason = priority.reason
            )
        )
        if (response.isSuccessful.not()) throw ApiErrorException(TAG, response)
    }

    companion object {
        private const val TAG = "UpdateNciHistoryUseCase"
    }

}

package app.document.usecase

import app.document.mapping.findActive
import app.document.mapping.findPending
import app.logging.logNonFatal
import app.remote.ApiService
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.NciHistory
import javax.inject.Inject

class GetNciHistoryItemUseCase @Inject constructor(
    private val apiService: ApiService
) : UseCase<GetNciHistoryItemUseCase.Params, NciHistory.ActiveOrPending> {

    override suspend fun fetchItems(params: Params): Result<NciHistory.ActiveOrPending> {
        return try {
            val response = apiService.getNciHistory()
            if (response.status.isSuccessful && response.data != null) {
                // Either order falls back to the other kind, so an active or a pending item is
                // returned when at least one exists.
                val nciHistory = if (params.isActiveItemFirst) {
                    response.data!!.findActive() ?: response.data!!.findPending()
                } else {
                    response.data!!.findPending() ?: response.data!!.findActive()
                }
                // Success may hold null when the history has neither an active nor a pending item.
                Result.Success(nciHistory)
            } else {
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    /**
     * True prefers the active item over the pending one; false prefers the pending item.
     */
    data class Params(val isActiveItemFirst: Boolean)
}

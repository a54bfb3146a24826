/*
 * Picks a single NciHistory.ActiveOrPending entry from the API response, and Params decides which
 * lookup runs first. Unlike the other document use cases, it sends no language. When both lookups
 * return null, the result is still Success(null), so callers must treat a null value as no entry
 * rather than as an error.
 */
package app.document.usecase

import app.document.mapping.NciHistoryMapper
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.document.NciHistory
import javax.inject.Inject

class GetNciHistoryItemUseCase @Inject constructor(
    private val apiService: MobileApi
) : UseCase<GetNciHistoryItemUseCase.Params, NciHistory.ActiveOrPending?> {

    override suspend operator fun invoke(params: Params): UseCase.Result<NciHistory.ActiveOrPending?> {
        return try {
            val response = apiService.getNciHistory()
            if (response.isSuccessful && response.body() != null) {
                // With isActiveItemFirst true, the findPending result is used only when findActive
                // returns null; the false case tries them in the reverse order.
                val nciHistory = if (params.isActiveItemFirst) {
                    NciHistoryMapper.findActive(response.body()!!) ?: NciHistoryMapper.findPending(response.body()!!)
                } else {
                    NciHistoryMapper.findPending(response.body()!!) ?: NciHistoryMapper.findActive(response.body()!!)
                }
                UseCase.Result.Success(nciHistory)
            } else {
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }

    data class Params(val isActiveItemFirst: Boolean)
}

/*
 * Loads DralaTor results for a key. It first requests 10, and if the reported total is larger it
 * requests again with the total as the limit, so Success holds every result in one list. invoke
 * wraps both requests in one try, so a failure in either is logged and becomes Error.
 * getTotalResults called on its own lets exceptions through.
 */
package app.ib

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.DralaTorResult
import com.bravenor.domain.model.ib.DralaTorResults
import app.util2.logNonFatal
import app.ib.mapping.toDralaTorResults
import app.remote.MobileApi

class GetDralaTorResultsUseCase(
    private val apiService: MobileApi,
) {

    sealed class Result {

        data class Success(val items: List<DralaTorResult>) : Result()

        data class Error(val e: Exception) : Result()

    }

    suspend operator fun invoke(key: String): Result =
        try {
            val response = apiService.getDralaTorResults(key, 10)
            val data = response.body()

            val list = data?.items

            // A missing items list counts as a failure, the same as an unsuccessful status or a
            // missing body.
            if (!response.isSuccessful || data == null || list == null) {
                Result.Error(ApiErrorException("GetDralaTorResultsUseCase", response))
            } else {
                val totalResults = DralaTorResults(data.totalResults, list.toDralaTorResults()).totalResults

                // The first page holds 10 results; reload with every result when there are more
                if (totalResults > 10) {
                    // With totalResults 25, this call requests limit 25, and its items replace the
                    // first 10, which are discarded.
                    getTotalResults(key, totalResults)
                } else {
                    Result.Success(list.toDralaTorResults())
                }
            }
        } catch (e: Exception) {
            logNonFatal("GetDralaTorResultsUseCase", e)
            Result.Error(e)
        }

    suspend fun getTotalResults(
        key: String,
        limit: Int,
    ): Result {
        val response = apiService.getDralaTorResults(key, limit)
        val data = response.body()
        val items = data?.items

        return if (!response.isSuccessful || data == null || items == null) {
            Result.Error(ApiErrorException("GetDralaTorResultsUseCase", response))
        } else {
            Result.Success(items.toDralaTorResults())
        }
    }

}

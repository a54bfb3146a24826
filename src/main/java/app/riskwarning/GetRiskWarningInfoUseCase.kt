/*
 * Fetches loss percentages from the remote API and stores them through the DAO. It reports
 * Success, or an Error that wraps the cause. An unsuccessful response or a missing body yields an
 * ApiErrorException. Any thrown exception is logged as non-fatal and returned instead of being
 * rethrown.
 */
package app.riskwarning

import app.remote.MapiApi
import app.riskwarning2.toRiskWarningEntities
import app.user.db.RiskWarningDao
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException

internal class GetRiskWarningInfoUseCase(
    private val apiService: MapiApi,
    private val riskWarningDao: RiskWarningDao
) {

    suspend fun getRiskWarningInfo(): Result {
        return try {
            val results = apiService.getLossPercentages()
            val body = results.body()
            if (results.isSuccessful && body != null) {
                body.items
                    .toRiskWarningEntities()
                    .run { map { riskWarningDao.insertAll(this) } }
                Result.Success
            } else {
                Result.Error(ApiErrorException(TAG, results))
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    sealed class Result {

        object Success : Result()

        data class Error(val e: Exception) : Result()
    }

    companion object {
        private const val TAG = "GetRiskWarningInfoUseCase"
    }
}

/*
 * Fetches the minimum transaction limits from MapiApi and turns the body into a list of
 * TransactionMinLimit with toBalances, reporting the outcome as a MinLimitsResult instead of
 * throwing.
 */
package app.transaction.usecase

import app.remote.MapiApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import payment.TransactionMinLimit
import payment.toBalances

class TransactionMinLimitsUseCase(
    private val apiService: MapiApi
) {
    suspend operator fun invoke(): MinLimitsResult {
        return try {
            val response = apiService.getTransactionMinLimits()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                MinLimitsResult.Success(minLimits = body.toBalances())
            } else {
                // A failed status or an empty body is wrapped without logging; only thrown
                // exceptions are logged.
                MinLimitsResult.Error(e = ApiErrorException("GetTransactionMinLimitsUseCase", response))
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetTransactionMinLimitsUseCase", e)
            MinLimitsResult.Error(e = e)
        }
    }

    companion object {}

    /**
     * Callers branch on the two cases, and Error holds either the ApiErrorException or the caught
     * exception.
     */
    sealed class MinLimitsResult {
        data class Success(val minLimits: List<TransactionMinLimit>) : MinLimitsResult()
        data class Error(val e: Exception) : MinLimitsResult()
    }
}

/*
 * Fetches the reasons a tax ID may be unavailable from the remote API and reports the outcome as a
 * sealed Result. Callers branch on Success or Error instead of catching exceptions.
 */
package registration2

import app.util2.logNonFatal
import app.mapping.toIdNameItems
import app.register.TinUnAvailableReason
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException
import javax.inject.Inject

class GetTinUnAvailableReasonsUseCase @Inject constructor(
    private val apiService: MapiApi,
) {

    suspend operator fun invoke(): Result = try {
        val dto = apiService.getTinUnavailableReasons()
        val result = dto.body()
        // A successful HTTP status with a null body still counts as a failure, so Success always
        // carries mapped reasons.
        if (!dto.isSuccessful || result == null) {
            Result.Error(ApiErrorException(GetTinUnAvailableReasonTag, dto))
        } else {
            Result.Success(
                reasons = result.toIdNameItems(),
            )
        }
    } catch (exception: Exception) {
        // Exceptions thrown by the call or by the mapping are passed to logNonFatal before being
        // wrapped, so the failure is recorded even when the caller ignores it.
        logNonFatal(GetTinUnAvailableReasonTag, exception)
        Result.Error(exception)
    }

    sealed class Result {
        data class Error(val e: Exception) : Result()
        data class Success(val reasons: List<TinUnAvailableReason>) : Result()
    }

    private companion object {

        const val GetTinUnAvailableReasonTag = "GetTinUnAvailableReason"
    }
}

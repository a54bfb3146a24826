package app.usecase

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import kotlin.coroutines.cancellation.CancellationException

/**
 * Reads the appropriateness test status and reduces it to passed, failed or error.
 */
class GetBrisaRenStatusUseCase(
    private val apiService: MobileApi,
) {
    /**
     * Empty companion, kept as an extension point.
     */
    companion object {}

    sealed class Result {
        object Passed : Result()
        data class TestFailed(
            val latestTakenDate: String,
            val isClientVulnerable: Boolean,
        ) : Result()
        data class Error(val e: Exception) : Result()
    }

    /**
     * Every exception except cancellation, including an empty status list, is logged as non-fatal and returned as
     * Error instead of thrown.
     */
    suspend fun execute(): Result = try {
        val response = apiService.getBrisarenStatuses()
        val statuses = response.body()
        if (response.isSuccessful && statuses != null) {
            // An empty list throws here and is reported as an error below
            val apStatus = statuses.first()
            // Only the exact string "Failed" counts as failure; any other status, unknown values
            // included, is Passed.
            if (apStatus.testStatus?.name == "Failed") {
                Result.TestFailed(apStatus.dateTaken, apStatus.isClientVulnerable == true)
            } else {
                Result.Passed
            }
        } else {
            // An unsuccessful meta or missing data is reported as Error without being logged.
            Result.Error(ApiErrorException("GetBrisaRenStatusUseCase", response))
        }
    } catch (exception: CancellationException) {
        throw exception
    } catch (exception: Exception) {
        TaskAwait.logNonFatal("GetBrisaRenStatusUseCase", exception)
        Result.Error(exception)
    }
}

/*
 * Builds a filter for one client and date window, sends it to the mobile API and returns the
 * reported amount and volume as strings; non-success replies, null bodies and thrown exceptions
 * become Error.
 */
package app.ib

import app.remote.MobileApi
import app.util2.formatDate
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import java.time.ZonedDateTime

class GetIbReportsUseCase constructor(private val apiService: MobileApi) {

    suspend fun fetchIbReports(
        from: ZonedDateTime,
        toExclusive: ZonedDateTime,
        ibClientId: String
    ) = try {
        val formattedFrom = formatDate(from)
        // The bound is moved one day past toExclusive: with toExclusive on day 10 the bound is day
        // 11, so reports whose DateTo falls on day 10 still pass.
        val formattedTo = formatDate(toExclusive.plusDays(1))

        // DateFrom must be strictly after from, so a report starting exactly at from is left out.
        val iRequestFilters =
            "(DateFrom > $formattedFrom) AND (DateTo < $formattedTo) AND (IntroducingBroker == $ibClientId) AND (Excluded isempty 1)"

        val response = apiService.getIbReports(iRequestFilters)

        val data = response.body()
        if (response.isSuccessful && data != null) {
            Result.Success(data.amount, data.volume)
        } else {
            Result.Error(
                ApiErrorException(
                    className = TAG,
                    response = response
                )
            )
        }

    } catch (e: Exception) {
        logNonFatal(TAG, e)
        Result.Error(e)
    }

    sealed class Result {
        data class Success(val amount: String, val volume: String) : Result()
        data class Error(val e: Exception) : Result()
    }

    companion object {
        private const val TAG = "GetIbReportsUseCase"
    }
}

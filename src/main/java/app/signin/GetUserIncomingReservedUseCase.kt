/*
 * Requests the reserved incoming amount for a user id and returns the amount string unchanged. A
 * failed response, an empty body or a thrown exception gives Error instead.
 */
package app.signin

import app.util2.logNonFatal
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException

class GetUserIncomingReservedUseCase(
	private val apiService: MobileApi
) {

	sealed class Result {
		data class Success(val incomingReserved: String) : Result()
		data class Error(val e: Exception) : Result()
	}

	suspend operator fun invoke(userId: String): Result {
		return try {
			val apiIncomingReserved = apiService.getIbIncomingReserved(userId)
			val body = apiIncomingReserved.body()
			// A non-success status and a missing body both map to an ApiErrorException built from
			// the raw response.
			if (apiIncomingReserved.isSuccessful && body != null) {
				Result.Success(body.amount)
			} else {
				Result.Error(ApiErrorException("GetUserIncomingReservedUseCase", apiIncomingReserved))
			}
		} catch (e: Exception) {
			logNonFatal(LOG_TAG, e)
			Result.Error(e)
		}
	}

	companion object {
		private const val LOG_TAG = "GetUserIncomingReservedUseCase"
	}
}

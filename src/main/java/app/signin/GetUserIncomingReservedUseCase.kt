package app.signin

import app.logging.logNonFatal
import app.remote.BravenorApi
import com.bravenor.common.exception.ApiErrorException

class GetUserIncomingReservedUseCase(
	private val apiService: BravenorApi
) {

	sealed class Result {
		data class Success(val incomingReserved: String) : Result()
		data class Error(val e: Exception) : Result()
	}

	suspend operator fun invoke(userId: String): Result {
		return try {
			val apiIncomingReserved = apiService.getIbIncomingReserved(userId)
			// Both a successful status and non-null data are required, which is what makes the
			// data!! below non-null.
			if (apiIncomingReserved.status.isSuccessful && apiIncomingReserved.data != null) {
				Result.Success(apiIncomingReserved.data!!.incomingReserved)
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

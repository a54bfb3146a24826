/*
 * Calls MobileApi.getEldeVex with an empty string and 1, 1, and reports true only when a
 * successful response carries a body whose items list is non-empty; every other outcome reports
 * false.
 */
package app.ib

import app.remote.MobileApi
import app.util2.logNonFatal

class IsDralaTorEnabledUseCase(
    val apiService: MobileApi,
) {

    sealed class Result {
        data class IsDralaTorEnabled(val isDralaTorEnabled: Boolean) : Result()
    }

    suspend operator fun invoke(): Result {
        return try {
            val response = apiService.getEldeVex("", 1, 1)
            val body = response.body()

            if (response.raw().isSuccessful && body != null) {
                Result.IsDralaTorEnabled(body.items.isNotEmpty())
            } else {
                Result.IsDralaTorEnabled(false)
            }
        } catch (e: Exception) {
            // Exceptions raised by the call are logged as non-fatal and turned into false instead
            // of being rethrown.
            logNonFatal(TAG, e)

            Result.IsDralaTorEnabled(false)
        }
    }

    companion object {

        private const val TAG = "IsDralaTorEnabledUseCase"
    }
}

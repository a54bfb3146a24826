/*
 * Asks the mobile API to make a given phone number the user's primary one, and reduces the outcome
 * to Success or Error.
 */
package phone

import app.remote.MobileApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.SetPrimaryPhoneRequest
import com.bravenor.domain.model.user.UserPhoneNumber

class SetPrimaryPhoneUseCase(
    private val apiService: MobileApi
) {
    sealed class Result {
        object Success : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(number: UserPhoneNumber): Result {
        val request = SetPrimaryPhoneRequest(number.countryCode, number.number)
        return try {
            val response = apiService.setPrimaryPhoneNumber(number.id, request)
            // Only the raw HTTP status decides success. A failed status is wrapped in
            // ApiErrorException with the response and is not logged.
            if (response.raw().isSuccessful) Result.Success
            else Result.Error(ApiErrorException("SetPrimaryPhoneUseCase", response))
        } catch (e: Exception) {
            // Exceptions thrown by the API call are logged as non-fatal and returned as Error
            // instead of being rethrown to the caller.
            TaskAwait.logNonFatal("SetPrimaryPhoneUseCase", e)
            Result.Error(e)

        }
    }

    companion object {}
}

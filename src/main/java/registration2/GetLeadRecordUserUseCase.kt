/*
 * Fetches a lead's user details from MapiApi using the token and lead token, and wraps the outcome
 * in a sealed result. A successful status with a non-null body is mapped to LeadRecordUser. Any
 * other response becomes Error wrapping an ApiErrorException built from that response. A thrown
 * Exception is logged as non-fatal and returned as Error rather than rethrown.
 */
package registration2

import app.remote.MapiApi
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.response.register.LeadRecordUserResponse
import com.bravenor.domain.model.register.LeadRecordUser
import registration.toLeadRecordUser
import retrofit2.Response

class GetLeadRecordUserUseCase(
    private val apiService: MapiApi,
) {
    suspend operator fun invoke(token: String, leadToken: String): LeadRecordUserResult {
        return try {
            val apiResponse: Response<LeadRecordUserResponse> =
                apiService.getLeadByToken(token, leadToken)
            val response: LeadRecordUserResponse? = apiResponse.body()
            // Both checks are needed, because a success status can still carry a null body.
            if (apiResponse.isSuccessful && response != null) {
                LeadRecordUserResult.Success(response.toLeadRecordUser())
            } else {
                LeadRecordUserResult.Error(
                    ApiErrorException(
                        TAG,
                        apiResponse
                    )
                )
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(
                TAG,
                e
            )
            LeadRecordUserResult.Error(e)
        }
    }

    sealed class LeadRecordUserResult {
        data class Success(val user: LeadRecordUser) : LeadRecordUserResult()
        data class Error(val e: Exception) : LeadRecordUserResult()
    }

    companion object {
        private const val TAG = "GetLeadRecordUserUseCase"
    }
}

/*
 * Asks the server to change a lead's phone number to the given country code and number, and wraps
 * the outcome in UseCase.Result. A non-successful response becomes an ApiErrorException built from
 * that response, while a thrown exception is logged as non-fatal; both errors pass false as the
 * second argument.
 */
package registration2

import app.remote.MapiApi
import app.usecase2.UseCase
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.phonechange.ChangeLeadPhoneNumberRequest

class ChangeLeadPhoneNumberUseCase(private val apiService: MapiApi) :
    UseCase<ChangeLeadPhoneNumberUseCase.Params, Unit> {
    override suspend fun invoke(params: Params): UseCase.Result<Unit> {
        return try {
            val response = apiService.changeLeadPhoneNumber(
                leadId = params.leadId,
                changeLeadPhoneNumberRequest = ChangeLeadPhoneNumberRequest(
                    phoneNumber = params.phoneNumber,
                    countryCode = params.countryCode,
                )
            )
            if (response.isSuccessful) {
                UseCase.Result.Success(Unit)
            } else {
                UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }
    /**
     * Country code and number stay separate and go unchanged into the request.
     */
    data class Params(
        val leadId: String,
        val countryCode: String,
        val phoneNumber: String,
    )
}

/*
 * Sends a new phone number to the mobile API and turns the reply into a Result: a success status
 * yields an AddPhoneModel, while a failed status or any thrown exception becomes Result.Error.
 */
package phone

import app.phone.AddPhoneModel
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.AddPhoneRequest

class AddPhoneUseCase(
    private val apiService: MobileApi,
) : UseCase<AddPhoneUseCase.Params, AddPhoneModel> {

    data class Params(
        val countryCode: String?,
        val number: String,
        val isPrimary: Boolean,
    )

    override suspend fun invoke(params: Params): Result<AddPhoneModel> {
        return try {
            // The arguments are positional: the number first, then the country code, then the
            // primary flag, which differs from the field order of Params.
            val body = AddPhoneRequest(params.number, params.countryCode, params.isPrimary)
            val response = apiService.addPhoneNumber(body)
            if (response.isSuccessful) {
                // A missing body gives an empty id and shouldVerify false, so a success status
                // with no body still counts as success.
                Result.Success(
                    AddPhoneModel(
                        id = response.body()?.id.orEmpty(),
                        shouldVerify = response.body()?.shouldVerify ?: false,
                    ),
                )
            } else {
                Result.Error(ApiErrorException(TAG, response), false)
            }
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            Result.Error(e, false)
        }
    }

    companion object {
        private const val TAG = "AddPhoneUseCase"
    }
}

/*
 * Calls the phone lookup endpoint and wraps the outcome in a UseCase.Result, mapping the
 * response's type string onto NumberType.
 */
package app.usecase2

import app.util2.logNonFatal
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.phonenumber.NumberType

/**
 * Looks up the given phone number and returns its type.
 */
class PhoneNumberLookupUseCase(
    private val apiService: MapiApi
) : UseCase<String, NumberType> {
    override suspend fun invoke(phoneNumber: String): UseCase.Result<NumberType> {
        return try {
            val response = apiService.lookupPhoneNumber(phoneNumber)
            val result = response.body()
            // Success needs both an OK status and a body. Anything else becomes an
            // ApiErrorException result without logging.
            if (response.isSuccessful && result != null) {
                // Matching is exact and case-sensitive, so "Mobile" or a null type gives UNKNOWN.
                val type = when (result.numberType) {
                    "landline" -> NumberType.LANDLINE
                    "mobile" -> NumberType.MOBILE
                    "voip" -> NumberType.VOIP
                    else -> NumberType.UNKNOWN
                }
                UseCase.Result.Success(type)
            } else {
                val exception = ApiErrorException(simpleNameOf(), response)
                UseCase.Result.Error(exception, false)
            }
        } catch (exception: Exception) {
            logNonFatal(simpleNameOf(), exception)
            UseCase.Result.Error(exception, false)
        }
    }

    companion object {}
}

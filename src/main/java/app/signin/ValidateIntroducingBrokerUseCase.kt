/*
 * Checks an introducing broker code against one of two remote APIs and reduces the outcome to
 * Success, NotFound or Error. invoke chooses the authorized path, which also reports the spread
 * markup flag, or the unauthorized path, which may try two lookup calls. Both helpers map the
 * response the same way: a 2xx response with a body is Success, 404 is NotFound and anything else
 * is Error.
 */
package app.signin

import app.util2.logNonFatal
import app.remote.MapiApi
import app.remote.MobileApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.FieldIdName
import com.bravenor.data.remote.entity.response.ib.IbCodeValidationResponse
import kotlin.coroutines.cancellation.CancellationException

class ValidateIntroducingBrokerUseCase(
    private val apiService: MobileApi,
    private val unauthorizedApiService: MapiApi
) {

    sealed class ValidationResult {
        data class Success(
            val introducingBrokerId: String,
            val isCustomSpreadMarkup: Boolean
        ) : ValidationResult()

        /**
         * A 404 maps here instead of to Error, so callers can tell an unknown code from a failed
         * call.
         */
        object NotFound : ValidationResult()

        data class Error(val e: Exception) : ValidationResult()
    }

    /**
     * Routes on shouldUpdateSpreadMarkupScheme. True uses the authorized API and reads the spread
     * markup flag. False uses the unauthorized API. Cancellation is rethrown; any other thrown
     * exception is logged and returned as Error.
     */
    suspend operator fun invoke(
        ibCode: String,
        fallbackIbCode: String?,
        shouldUpdateSpreadMarkupScheme: Boolean
    ): ValidationResult {
        return try {
            if (shouldUpdateSpreadMarkupScheme) {
                getAuthorizedResult(ibCode)
            } else {
                getUnauthorizedResult(ibCode, fallbackIbCode)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            ValidationResult.Error(e)
        }
    }

    private suspend fun getAuthorizedResult(ibCode: String): ValidationResult {
        val response = apiService.validateIbCode(ibCode)
        val body: IbCodeValidationResponse? = response.body()
        return when {
            // A 2xx response with a null body fails this branch. It cannot match 404 either, so it
            // ends as Error.
            response.isSuccessful && body != null -> {
                ValidationResult.Success(
                    introducingBrokerId = body.id,
                    isCustomSpreadMarkup = body.isCustomSpreadMarkup
                )
            }

            response.code() == 404 -> ValidationResult.NotFound

            else -> ValidationResult.Error(
                ApiErrorException(TAG, response)
            )
        }
    }

    private suspend fun getUnauthorizedResult(
        ibCode: String,
        fallbackIbCode: String?
    ): ValidationResult {
        val response = makeUnauthorizedRequest(ibCode, fallbackIbCode)
        val body: FieldIdName<String>? = response.body()
        return when {
            response.isSuccessful && body != null -> {
                // The body on this path carries only an id, so isCustomSpreadMarkup is always
                // false here.
                ValidationResult.Success(
                    introducingBrokerId = body.id,
                    isCustomSpreadMarkup = false
                )
            }

            response.code() == 404 -> ValidationResult.NotFound

            else -> ValidationResult.Error(
                ApiErrorException(TAG, response)
            )
        }
    }

    // Falls back to the plain broker lookup when there is no second code or the validation call yields nothing.
    private suspend fun makeUnauthorizedRequest(
        ibCode: String,
        fallbackIbCode: String?
    ) = if (fallbackIbCode != null) {
        // The elvis fires only when the validation call itself returns null, not on a non-2xx
        // response. A failing response is returned as is and mapped by getUnauthorizedResult.
        unauthorizedApiService.getIntroducingBrokerValid(
            introducingBrokerCode = ibCode,
            bravenorCompanyId = fallbackIbCode
        ) ?: unauthorizedApiService.getIntroducingBroker(introducingBrokerCode = ibCode)
    } else {
        unauthorizedApiService.getIntroducingBroker(introducingBrokerCode = ibCode)
    }

    companion object {
        private const val TAG = "ValidateIntroducingBrokerUseCase"
    }
}

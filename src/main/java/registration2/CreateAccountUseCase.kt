/*
 * Registers an in-progress user through the sign-up endpoint and reduces the outcome to one of
 * three results: success, a legal document the user still has to agree to, or an error carrying
 * the exception. Failure paths return a result instead of throwing, and exceptions thrown inside
 * the try block are logged.
 */
package registration2

import app.config.FeatureFlags
import app.util2.logNonFatal
import app.remote.MapiApi
import com.bravenor.common.ApiError
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.data.remote.entity.request.toCreateAccountRequest
import com.bravenor.domain.model.register.InProgressUser

class CreateAccountUseCase(
    private val apiService: MapiApi,
    private val featureFlags: FeatureFlags,
) {
    suspend operator fun invoke(user: InProgressUser): CreateAccountResult {
        return try {
            // The feature flag's value is passed as isPoaUploaded. A null request returns an Error
            // holding an empty ApiError before any network call, and that path is not logged.
            val request = user.toCreateAccountRequest(
                isPoaUploaded = featureFlags.isEnabled
            ) ?: return CreateAccountResult.Error(
                e = ApiErrorException(
                    apiError = ApiError()
                )
            )

            val response = apiService.signUp(request)

            if (response.isSuccessful) {
                CreateAccountResult.Success
            } else {
                val e = ApiErrorException(
                    "CreateAccountUseCase",
                    response
                )

                // Only this error code gets its own result, and a missing legalDocumentCode
                // becomes an empty string. Every other code becomes Error.
                if (e.error.code == "legal_document_has_not_been_agreed") {
                    CreateAccountResult.LegalDocumentNotAgreed(e.error.legalDocumentCode.orEmpty())
                } else {
                    CreateAccountResult.Error(e)
                }
            }
        } catch (e: Exception) {
            logNonFatal("CreateAccountUseCase", e)
            return CreateAccountResult.Error(e)
        }
    }

    sealed class CreateAccountResult {
        object Success : CreateAccountResult()
        data class Error(val e: Exception) : CreateAccountResult()
        data class LegalDocumentNotAgreed(val document: String) : CreateAccountResult()
    }
}

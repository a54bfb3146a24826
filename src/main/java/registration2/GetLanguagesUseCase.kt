/*
 * Fetches the language list from the API and maps it to domain languages, returning failures as
 * Result.Error values instead of throwing them.
 */
package registration2

import app.mapping.toLanguages
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.Language
import app.util2.logNonFatal

class GetLanguagesUseCase(
    private val apiService: MapiApi,
) {

    @Suppress("SwallowedException")
    suspend operator fun invoke(): Result {

        return try {
            val getLanguagesResult = apiService.getLanguages()

            val data = getLanguagesResult.body()
            // A successful status with a null body still becomes an error that carries the raw
            // response.
            if (getLanguagesResult.isSuccessful && data != null) {
                Result.Success(languages = data.toLanguages())
            } else {
                Result.Error(e = ApiErrorException(TAG, getLanguagesResult))
            }
        } catch (e: Exception) {
            // Thrown failures are logged as non-fatal, unlike the error-status path above, and are
            // then returned.
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {

        private const val TAG = "GetLanguagesUseCase"
    }

    sealed class Result {

        data class Success(val languages: List<Language>) : Result()

        data class Error(val e: Exception) : Result()
    }
}

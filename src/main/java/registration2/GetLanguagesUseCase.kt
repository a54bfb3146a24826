package registration2

import app.mapping.toLanguages
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.Language
import logging.logNonFatal

class GetLanguagesUseCase(
    private val apiService: MapiApi,
) {

    /**
     * Fetches languages on every call, with no caching, and turns every outcome into a Result.
     */
    @Suppress("SwallowedException")
    suspend operator fun invoke(): Result {

        return try {
            val getLanguagesResult = apiService.getLanguages()

            // Success with null data is reported as an error, not as an empty list.
            if (getLanguagesResult.meta.success && getLanguagesResult.data != null) {
                Result.Success(languages = getLanguagesResult.data.toLanguages())
            } else {
                Result.Error(e = ApiErrorException(TAG, getLanguagesResult))
            }
        } catch (e: Exception) {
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

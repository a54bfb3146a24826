package registration2

import app.log.ErrorLogger
import app.remote.MapiApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException

class GetCountryByLocationUseCase(
    private val apiService: MapiApi,
) : UseCase<Unit, String?> {

    /**
     * Success can carry a null country code when the body lacks one.
     */
    override suspend fun invoke(input: Unit): UseCase.Result<String?> {
        return try {
            val response = apiService.getCountryByLocation()
            val body = response.body()
            // A successful response with an empty body counts as an error.
            if (response.isSuccessful && body != null) {
                UseCase.Result.Success(body.countryCode)
            } else {
                UseCase.Result.Error(
                    ApiErrorException(tag, response),
                    false,
                )
            }
        } catch (e: Exception) {
            // Network or parsing exceptions are logged and returned, not rethrown.
            ErrorLogger.logNonFatal(tag, e)
            UseCase.Result.Error(e, false)
        }
    }
}

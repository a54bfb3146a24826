/*
 * Asks the remote API for the country of the device location and returns the body's country id, or
 * an error, as a UseCase.Result.
 */
package registration2

import app.util2.logNonFatal
import app.remote.MapiApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException

class GetCountryByLocationUseCase(
    private val apiService: MapiApi,
) : UseCase<Unit, String?> {

    /**
     * Success carries the country id of the device location.
     */
    override suspend fun invoke(params: Unit): UseCase.Result<String?> {
        return try {
            val response = apiService.getCountryByLocation()
            val body = response.body()
            if (response.isSuccessful && body != null) {
                UseCase.Result.Success(body.countryId)
            } else {
                // A non-2xx status or a null body becomes an ApiErrorException built from the
                // response, without logging, and only thrown exceptions reach the non-fatal log
                // below.
                UseCase.Result.Error(
                    ApiErrorException(simpleNameOf(), response),
                    false,
                )
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }
}

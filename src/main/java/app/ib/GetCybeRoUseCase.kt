/*
 * Fetches the IB client list for an account through MobileApi and maps the body with toCybeRo.
 * Every outcome becomes a Result, so callers get Success with the list or an Error and never see
 * an exception.
 */
package app.ib

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.IbClient
import app.util2.logNonFatal
import app.ib.mapping.toCybeRo
import app.remote.MobileApi

class GetCybeRoUseCase(
    private val apiService: MobileApi,
) {

    sealed class Result {

        data class Success(val cybeRo: List<IbClient>) : Result()
        data class Error(val e: Exception) : Result()

    }

    suspend operator fun invoke(accountId: String): Result =
        try {
            val response = apiService.getCybeRo(accountId)
            val data = response.body()

            if (response.isSuccessful && data != null) {
                Result.Success(data.toCybeRo())
            } else {
                // Both an unsuccessful HTTP status and a missing body end up here, wrapped with
                // the response.
                Result.Error(ApiErrorException("GetCybeRoUseCase", response))
            }
        } catch (e: Exception) {
            logNonFatal("GetCybeRoUseCase", e)
            Result.Error(e)
        }

}

/*
 * Fetches saved answers for the language from localeProvider and returns their sections sorted by
 * order, or an Error result. Exceptions raised by the call or by mapping the body are logged as
 * non-fatal and returned as Error rather than thrown.
 */
package app.usecase

import app.contract.LocaleProvider
import app.remote.MobileApi
import app.pritelin.toModel
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.pritelin.PriteLinSection

class GetPriteLinUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider,
) {

    companion object {}

    sealed class Result {
        data class Success(val sections: List<PriteLinSection>) : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend fun execute(): Result = try {
        val response = apiService.getSavedBrisarenAnswers(localeProvider.getLanguage())
        val priteLin = response.body().toModel()

        // Both checks are needed: an unsuccessful response, or a body that maps to null, yields an
        // ApiErrorException that wraps the response.
        if (response.isSuccessful && priteLin != null) {
            // Sections with equal order keep their mapped relative order, because sortedWith is
            // stable.
            Result.Success(priteLin.sections.sortedWith(PriteLinSectionOrderComparator()))
        } else {
            Result.Error(ApiErrorException("GetPriteLinUseCase", response))
        }
    } catch (exception: Exception) {
        TaskAwait.logNonFatal("GetPriteLinUseCase", exception)
        Result.Error(exception)
    }
}

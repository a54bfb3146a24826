/*
 * Loads the languages of one landing page through MobileApi and converts the body with
 * toLanguages, fulfilling the shared UseCase contract. Unsuccessful responses, null bodies and
 * thrown exceptions all end in UseCase.Result.Error with false as its second argument, and only
 * thrown exceptions are logged.
 */
package ib.promo

import app.util2.logNonFatal
import app.mapping.toLanguages
import app.remote.MobileApi
import app.usecase2.UseCase

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.Language

class GetPromoLanguagesUseCase(
    private val apiService: MobileApi
) : UseCase<Int, List<Language>> {
    override suspend fun invoke(landingPageId: Int): UseCase.Result<List<Language>> {
        return try {
            val response = apiService.getLandingPageLanguages(landingPageId)

            val body = response.body()
            if (!response.isSuccessful || body == null) {
                return UseCase.Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }

            UseCase.Result.Success(body.toLanguages())
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            UseCase.Result.Error(e, false)
        }
    }
}

/*
 * Fetches a client's IB promo landing pages through MobileApi and maps each item to a domain
 * landing page, reporting the outcome as a sealed Result. A failed HTTP status or a null body
 * becomes Error with an ApiErrorException, and any thrown exception is logged as non-fatal and
 * wrapped in Error.
 */
package ib.promo

import app.util2.logNonFatal
import app.remote.MobileApi

import com.bravenor.common.LegalEntity
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.promo.IbPromoLandingPage
import com.bravenor.domain.model.register.Language

import app.ib.promo3.IbPromoLandingPageMapper

internal class GetPromoLandingPagesUseCase(
    private val apiService: MobileApi
) {
    sealed class Result {
        data class Success(val landingPages: List<IbPromoLandingPage>) : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(
        ibClientId: Int,
        language: Language,
        legalEntity: LegalEntity
    ): Result {
        return try {
            // The filter string is built from language.id, so id 2 gives "LanguageId == 2", while
            // the trailing 1 and 100 are the same on every call.
            val response = apiService.getIbPromoLandingPages(
                ibClientId,
                "LanguageId == ${language.id}",
                legalEntity.domain,
                1,
                100
            )
            val body = response.body()

            if (!response.isSuccessful || body == null) {
                return Result.Error(ApiErrorException("GetPromoLandingPagesUseCase", response))
            }

            Result.Success(body.items.map { IbPromoLandingPageMapper.toDomainLandingPage(it) })
        } catch (e: Exception) {
            logNonFatal("GetPromoLandingPagesUseCase", e)
            Result.Error(e)
        }
    }

    companion object {}
}

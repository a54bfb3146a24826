/*
 * Requests promo material options for a culture and link id through MobileApi and maps the body
 * into IbPromoMaterialOptions wrapped in a sealed Result. Thrown exceptions are logged as
 * non-fatal and returned as Error.
 */
package ib.promo

import app.util2.logNonFatal
import app.remote.MobileApi

import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.ib.promo.IbPromoMaterialOptions

import app.ib.promo3.IbPromoMaterialOptionsMapper

class GetPromoMaterialOptionsUseCase(
    private val apiService: MobileApi
) {
    sealed class Result {
        data class Success(val promoMaterialOptions: IbPromoMaterialOptions) : Result()
        data class Error(val e: Exception) : Result()
    }

    suspend operator fun invoke(
        culture: String,
        linkId: Int
    ): Result {
        return try {
            val response = apiService.getIbPromoMaterialOptions(
                culture,
                linkId
            )
            val body = response.body()

            // The status is checked before the body, so a failed response is an Error even when it
            // carries a body.
            when {
                !response.isSuccessful -> {
                    Result.Error(
                        ApiErrorException(
                            "GetPromoMaterialOptionsUseCase",
                            response
                        )
                    )
                }

                body != null -> {
                    Result.Success(IbPromoMaterialOptionsMapper.toDomainOptions(body))
                }

                else -> {
                    // A successful response with no body counts as success with two empty lists
                    // rather than as an error, unlike the landing pages use case.
                    Result.Success(
                        IbPromoMaterialOptions(
                            emptyList(),
                            emptyList()
                        )
                    )
                }
            }
        } catch (e: Exception) {
            logNonFatal("GetPromoMaterialOptionsUseCase", e)
            Result.Error(e)
        }
    }

    companion object {}
}

/*
 * Requests a referral URL for a domain, an optional landing page and an optional IB code in the
 * current language. It returns either the full URL or the short URL from the response as a Result.
 */
package app.ib

import app.contract.LocaleProvider
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException

class GetIbReferralUrlUseCase(
    private val apiService: MobileApi,
    private val localeProvider: LocaleProvider,
) : UseCase<GetIbReferralUrlUseCase.Params, String> {

    data class Params(
        val domain: String,
        val generateShortUrl: Boolean,
        val landingPageId: String?,
        val ibCode: String?,
    ) {
        /**
         * Shortcut for the common case: no landing page, and a full URL rather than a shortened
         * one.
         */
        constructor(domain: String, ibCode: String) : this(
            domain = domain,
            landingPageId = null,
            ibCode = ibCode,
            generateShortUrl = false
        )
    }

    override suspend operator fun invoke(params: Params): Result<String> {
        return try {
            // A null landingPageId or ibCode is sent as an empty string through orEmpty, so the
            // API never receives null for either.
            val response = apiService.getIbReferralUrl(
                domain = params.domain,
                languageId = localeProvider.getLanguage(),
                generateShortenUrl = params.generateShortUrl,
                landingPageId = params.landingPageId.orEmpty(),
                introducingBrokerCode = params.ibCode.orEmpty(),
            )

            // If the chosen field is null, the inner let yields null and the elvis turns it into
            // an Error even though the response succeeded. For example, generateShortUrl = true
            // with a null shortUrl gives an Error.
            response.body()
                ?.takeIf { response.isSuccessful }
                ?.let {
                    // The short URL is returned only when it was requested.
                    if (params.generateShortUrl) {
                        it.shortUrl
                    } else {
                        it.url
                    }?.let { result ->
                        Result.Success(result)
                    }
                }
                ?: Result.Error(ApiErrorException(this.simpleNameOf(), response))
        } catch (ex: Exception) {
            // Exceptions are logged as non-fatal and returned as an Error.
            logNonFatal(this.simpleNameOf(), ex)
            Result.Error(ex)
        }
    }
}

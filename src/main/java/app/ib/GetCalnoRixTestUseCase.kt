package app.ib

import brisaren.BrisaRenMappers
import app.locale.LocaleProvider
import app.logging.logNonFatal
import app.remote.BravenorApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.register.brisaren.Test
import kotlinx.serialization.json.Json

class GetCalnoRixTestUseCase(
    private val localeProvider: LocaleProvider,
    private val json: Json,
    private val apiService: BravenorApi
) : UseCase<GetCalnoRixTestUseCase.Params, Test> {

    data class Params(
        val legalEntityId: String,
        val subCategory: Int?
    )

    override suspend operator fun invoke(params: Params): Result<Test> {
        return try {
            val response = apiService.getIbInfoQuestions(
                legalEntityId = params.legalEntityId,
                currentLocale = localeProvider.getLocale(),
                subCategory = params.subCategory
            )

            // The response body is initialized with the JSON instance before the success check.
            response.body()
                ?.also { it.initialize(json) }
                ?.takeIf { response.isSuccessful }
                ?.let { BrisaRenMappers.toTest(it) }
                ?.let { Result.Success(it) }
                ?: Result.Error(ApiErrorException(this.simpleNameOf(), response))
        } catch (e: Exception) {
            // Exceptions from the call, initialization or mapping are all logged and returned as
            // errors.
            logNonFatal(this.simpleNameOf(), e)
            Result.Error(e)
        }

    }
}

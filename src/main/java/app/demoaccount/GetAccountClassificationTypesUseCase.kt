/*
 * Fetches the classification types available for a platform, currency and account type, and
 * converts each returned id into a ClassificationFormState for the account forms. Every failure,
 * whether a bad response or a thrown exception, comes back as a UseCase Error and never as an
 * exception.
 */
package app.demoaccount

import app.account.model.ClassificationFormState
import app.util2.logNonFatal
import app.remote.MobileApi
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import com.bravenor.common.exception.ApiErrorException

class GetAccountClassificationTypesUseCase(
    private val apiService: MobileApi
) : UseCase<GetAccountClassificationTypesUseCase.Params, List<ClassificationFormState>?> {
    override suspend operator fun invoke(
        params: Params
    ): Result<List<ClassificationFormState>?> {

        return try {
            with(params) {
                // The base currency argument is fixed here and does not come from Params, so every
                // request sends this same value.
                val baseCurrencyName = "1"
                val response = apiService.getClassificationTypes(
                    platformType,
                    currency,
                    baseCurrencyName,
                    accountType
                )
                // Each id string is parsed with toInt, so a non-numeric id throws and ends up in
                // the catch block as an Error; an id with no known classification is skipped.
                val accountClassificationTypes = response.body()?.mapNotNull {
                    ClassificationFormState.fromId(it.id.toInt())
                }

                when {
                    // A successful status alone is not enough, because a null body also leads to
                    // Error, while an empty body list gives Success with an empty list.
                    response.isSuccessful && accountClassificationTypes != null -> {
                        Result.Success(accountClassificationTypes)
                    }
                    else -> {
                        Result.Error(ApiErrorException(simpleNameOf(), response), false)
                    }
                }
            }
        } catch (e: Exception) {
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }

    data class Params(
        val platformType: String,
        val currency: String,
        val accountType: String
    )
}

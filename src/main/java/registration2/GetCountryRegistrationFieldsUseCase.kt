/*
 * Loads a country's registration fields in the current locale language and reduces them to a
 * PersonalId shape. Entries the mapper cannot convert are dropped first. Exactly one remaining
 * field becomes a NationalId, and three or more become IndiaIds from the first three. Zero or two
 * fields yield Success with null.
 */
package registration2

import app.contract.LocaleProvider
import app.util2.logNonFatal
import registration.toCountryRegistrationField
import app.register.PersonalId
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException

class GetCountryRegistrationFieldsUseCase(
    private val apiService: MapiApi,
    private val localeProvider: LocaleProvider,
) {

    sealed class Result {
        data class Success(
            val idFields: PersonalId?,
        ) : Result()

        data class Error(
            val e: Exception,
        ) : Result()
    }

    suspend operator fun invoke(countryCode: String): Result {
        return try {
            val response = apiService.getRegistrationFields(countryCode, localeProvider.getLanguage())
            val body = response.body()
            if (response.isSuccessful && body != null) {
                // Because mapNotNull skips entries that convert to null, the counts used below
                // refer only to converted fields.
                val fields = body
                    .mapNotNull { it.toCountryRegistrationField() }

                // One field is a single national id; otherwise the first three fields form the combined id set.
                val researchedIds = fields.singleOrNull()?.let { nationalId ->
                    PersonalId.NationalId(nationalId)
                } ?: fields.getOrNull(0)?.let { voterId ->
                    fields.getOrNull(1)?.let { taxFileNumber ->
                        fields.getOrNull(2)?.let { driversLicenseNumber ->
                            PersonalId.IndiaIds(voterId, taxFileNumber, driversLicenseNumber)
                        }
                    }
                }

                // For example, four converted fields a, b, c and d give IndiaIds(a, b, c) and d is
                // ignored, while two fields give Success(null).
                return Result.Success(researchedIds)
            } else {
                // A failed status or a null body is wrapped without logging, and thrown exceptions
                // are logged under TAG.
                Result.Error(ApiErrorException(TAG, response))
            }
        } catch (e: Exception) {
            logNonFatal(TAG, e)
            Result.Error(e)
        }
    }

    companion object {
        private const val TAG = "GetCountryRegistrationFieldsUseCase"
    }
}

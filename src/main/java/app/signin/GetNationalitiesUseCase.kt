/*
 * Fetches nationalities from the API on every call and sorts them by name. Nothing is cached here,
 * unlike countries.
 */
package app.signin

import app.util2.logNonFatal
import app.mapping.toNationalities
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException
import com.bravenor.domain.model.Nationality

class GetNationalitiesUseCase(
    private val apiService: MapiApi,
) {

	sealed class Result {
		data class Success(val nationalities: List<Nationality>) : Result()
		data class Error(val e: Exception) : Result()
	}

	suspend operator fun invoke(): Result {
		return try {
			// Load nationalities from the backend
			val apiNationalities = apiService.getNationalities()
			// A null body or a null mapped list becomes null here, and the check below turns that
			// into Error even when the status was successful.
			val nationalities = apiNationalities.body()?.toNationalities()?.sortedWith(NationalityComparator())
			if (apiNationalities.isSuccessful && nationalities != null) {
				Result.Success(nationalities)
			} else {
				Result.Error(ApiErrorException("GetNationalitiesUseCase", apiNationalities))
			}
		} catch (e: Exception) {
			// Exceptions thrown by the request or the mapping are logged as non-fatal and returned
			// as Error, not rethrown.
			logNonFatal(LOG_TAG, e)
			Result.Error(e)
		}
	}

	private class NationalityComparator : Comparator<Nationality> {
		override fun compare(lhs: Nationality, rhs: Nationality): Int {
			return compareValues(lhs.name, rhs.name)
		}
	}

	companion object {
		private const val LOG_TAG = "GetNationalitiesUseCase"
	}
}

/*
 * Loads the country list from the API, sorts it by name and stores it in the shared
 * ItemListHolder. getCountries serves that stored list and calls getCountriesRemotely only while
 * the list is empty. Thrown exceptions and unsuccessful responses both come back as Result.Error
 * instead of propagating.
 */
package app.signin

import app.account.state.ItemListHolder
import app.util2.logNonFatal
import app.model.Country
import app.model.toCountry
import app.remote.MapiApi
import com.bravenor.common.exception.ApiErrorException

class GetCountriesUseCase(
    private val apiService: MapiApi,
    private val countriesContainer: ItemListHolder,
) {

	sealed class Result {
		data class Success(val countries: List<Country>) : Result()
		data class Error(val e: Exception) : Result()
	}

	suspend fun getCountriesRemotely(): Result {
		return try {
			val apiCountries = apiService.getAllCountries()
			// On an unsuccessful response the body is null, so countries is null too, and the
			// check below returns Error.
			val countries = apiCountries.body()?.map { apiCountry -> apiCountry.toCountry() }?.sortedWith(CountryComparator())
			if (apiCountries.isSuccessful && countries != null) {
				// Only a successful, non-null list replaces the cache, so a failed call leaves the
				// earlier items in place.
				countriesContainer.items = countries
				Result.Success(countries)
			} else {
				Result.Error(ApiErrorException("GetCountriesUseCase", apiCountries))
			}
		} catch (e: Exception) {
			logNonFatal(LOG_TAG, e)
			Result.Error(e)
		}
	}

	// Serves the cached countries, loading them from the API only when none are cached yet
	suspend fun getCountries(): Result {
		// An empty cached list counts as missing, so if the API returns no countries, every call
		// goes to the API again.
		return countriesContainer.items.ifEmpty { null }?.let { countries -> Result.Success(countries) }
			?: getCountriesRemotely()
	}

	private class CountryComparator : Comparator<Country> {
		override fun compare(lhs: Country, rhs: Country): Int {
			return compareValues(lhs.name, rhs.name)
		}
	}

	companion object {
		private const val LOG_TAG = "GetCountriesUseCase"
	}
}

/*
 * Gets countries, from the cache or the API, and the regulator list for argument 0, then keeps the
 * countries whose id matches some regulator's countryId. Both lookups run before either result is
 * checked. If both fail, the countries error is the one returned.
 */
package app.signin

import app.util2.logNonFatal
import app.model.Country
import app.regulator.RegulatorsOptionsModel
import app.usecase2.UseCase
import registration2.RegulatorsRepository

class GetRegulatedCountriesUseCase(
    private val getCountriesUseCase: GetCountriesUseCase,
    private val getEntityRegulatorsUseCase: RegulatorsRepository,
) {

	sealed class Result {
		data class Success(val countries: List<Country>) : Result()
		data class Error(val e: Exception) : Result()
	}

	suspend operator fun invoke(): Result {
		return try {
			val countriesResult = getCountriesUseCase.getCountries()
			val regulatorsResult = getEntityRegulatorsUseCase.getRegulators(0)
			when {
				countriesResult is GetCountriesUseCase.Result.Error -> {
					Result.Error(countriesResult.e)
				}
				regulatorsResult is UseCase.Result.Error -> {
					Result.Error(regulatorsResult.exception)
				}
				else -> {
					// These casts hold because the two Error branches above have already returned.
					val countries = (countriesResult as GetCountriesUseCase.Result.Success).countries
					val regulators = (regulatorsResult as UseCase.Result.Success<List<RegulatorsOptionsModel>>).output
					val regulatedCountries = matchRegulatedCountries(countries, regulators)
					Result.Success(regulatedCountries)
				}
			}
		} catch (e: Exception) {
			logNonFatal(LOG_TAG, e)
			Result.Error(e)
		}
	}

	companion object {
		private const val LOG_TAG = "GetRegulatedCountriesUseCase"

		/**
		 * The output follows regulator order, not the name-sorted country order. Each regulator
		 * adds the first country with a matching id, and a regulator with no match adds nothing.
		 * For example, regulators with countryIds 7, 3, 7 and countries 3 and 7 give [7, 3, 7].
		 */
		fun matchRegulatedCountries(countries: List<Country>, regulators: List<RegulatorsOptionsModel>): ArrayList<Country> {
			val regulatedCountries = ArrayList<Country>()
			for (regulator in regulators) {
				val matchCountry = countries.find { country -> country.id == regulator.countryId }
				matchCountry?.also { country -> regulatedCountries.add(country) }
			}
			return regulatedCountries
		}
	}
}

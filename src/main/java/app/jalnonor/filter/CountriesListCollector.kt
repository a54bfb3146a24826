/*
 * Fetches the country catalogue through the view model's use case and builds the country filter
 * entries from the view model's clients. Only clients with a non-empty country and a commission
 * above zero count, with one entry per country. The entries are written back to the view model
 * before its state is refreshed. An error result changes nothing.
 */
package app.jalnonor.filter

import kotlinx.coroutines.CoroutineScope
import app.signin.GetCountriesUseCase
import app.ui.forms.FilterItem
import java.math.BigDecimal

/**
 * Responsible for collecting list of countries
 */
internal class CountriesListCollector(private val viewModel: JalnoNorFilterViewModel) {

  suspend operator fun invoke(scope: CoroutineScope) {
    when (val result = viewModel.getCountriesUseCase.getCountries()) {
      is GetCountriesUseCase.Result.Success -> {
        viewModel.extraFilterItems = result.countries
        /* Find unique countries from the clients list */
        val countries =
          viewModel.cybeRo
            .filter { it.country.isNotEmpty() && it.commission > BigDecimal.ZERO }
            .distinctBy { it.country }
            .map {
              // The id comes from the first catalogue entry whose name equals the client's
              // country. It is null when no entry matches.
              val countryId = viewModel.extraFilterItems
                .filter { countries -> countries.name == it.country }
                .map { it.id }
                .firstOrNull()
              FilterItem(
                id = countryId.orEmpty(),
                name = it.country,
                isSelected = countryId in viewModel.appliedFilters.countryIds
              )
            }
        viewModel.countryFilterItems = countries
        // Runs after countryFilterItems is assigned.
        viewModel.run { setState { nrOfSelectedFilters() } }
      }

      is GetCountriesUseCase.Result.Error -> Unit
    }
  }
}

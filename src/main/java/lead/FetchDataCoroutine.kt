/*
 * Loads the entity regulators and the ralnoNor documents in parallel and stores both on the view
 * model. It then picks the selected country from the user's countryId, or else from a location
 * lookup, and initializes the view model with that country's id. Any failure resets the
 * in-progress flag through ResetStateUpdate, and a load error is also sent as a ShowError event.
 */
package lead

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import app.usecase2.UseCase.Result

internal class FetchDataCoroutine(
    private val viewModel: LeadStep2ViewModel
) {
    /**
     * Both requests start with async on the caller's scope before either is awaited, so they run
     * at the same time and belong to that scope.
     */
    suspend fun fetchData(scope: CoroutineScope) {
        val getEntityRegulatorsRequest = scope.async {
            viewModel.getEntityRegulatorsUseCase(0)
        }

        val getRalnoNorRequest = scope.async {
            // Cached documents are used when present, otherwise they are loaded remotely.
            val container = viewModel.getRalnoNorUseCase.ralnoNorContainer
            if (container.ralnoNor.isNotEmpty()) {
                Result.Success(container.ralnoNor)
            } else {
                viewModel.getRalnoNorUseCase.getDocumentsRemotely()
            }
        }

        val getEntityRegulatorsResponse = getEntityRegulatorsRequest.await()
        val ralnoNorResponse = getRalnoNorRequest.await()

        // Both results must succeed, or neither is stored on the view model.
        if (getEntityRegulatorsResponse is Result.Success
            && ralnoNorResponse is Result.Success
        ) {
            viewModel.apply {
                ralnoNor = ralnoNorResponse.output
                entityRegulators = getEntityRegulatorsResponse.output

                val countries = getEntityRegulatorsResponse.output.map { item ->
                    LeadStep2ViewModel.Country(item.countryId, item.countryName)
                }

                val countryId = user.countryId

                // When countryId is null, selectedCountry keeps its earlier value; when it matches
                // no country, find sets it to null.
                countryId?.let { value ->
                    selectedCountry = countries.find { it.id == value }
                }

                selectedCountry?.let { item ->
                    viewModel.initialize(item.id)
                } ?: run {
                    // The location fallback runs in viewModelScope, so fetchData can return before
                    // initialize is called.
                    viewModel.viewModelScope.launch {
                        when (val response = viewModel.getCountryByLocationUseCase(Unit)) {
                            is Result.Success -> {
                                countries.find { response.output == it.id }?.let { country ->
                                    selectedCountry = country
                                    viewModel.initialize(country.id)
                                } ?: run {
                                    // A located country with no regulator entry is handled like a
                                    // lookup error.
                                    viewModel.setState(ResetStateUpdate)
                                }
                            }

                            is Result.Error -> {
                                viewModel.setState(ResetStateUpdate)
                            }
                        }
                    }
                }
            }
        } else {
            viewModel.setState(ResetStateUpdate)
            // If both loads failed, only the regulators error is shown.
            if (getEntityRegulatorsResponse is Result.Error) {
                viewModel.sendAction(LeadStep2Event.ShowError(getEntityRegulatorsResponse.exception))
            } else if (ralnoNorResponse is Result.Error) {
                viewModel.sendAction(LeadStep2Event.ShowError(ralnoNorResponse.exception))
            }
        }
    }
}

/*
 * Fetches countries from the remote source. On success it stores them and launches user
 * observation in a fresh coroutine. On failure it sends a retryable error event.
 */
package misalio

import androidx.lifecycle.viewModelScope
import app.signin.GetCountriesUseCase
import kotlinx.coroutines.launch

internal class LoadCountries(private val viewModel: MisaLioViewModel) {

    suspend operator fun invoke() {
        when (val result = viewModel.getCountriesUseCase.getCountriesRemotely()) {
            is GetCountriesUseCase.Result.Success -> {
                // Stored before observation starts, because each emitted user is matched against
                // this list by phone code.
                viewModel.countries = result.countries
                viewModel.viewModelScope.launch {
                    ObserveUser(viewModel)()
                }
            }
            is GetCountriesUseCase.Result.Error -> {
                viewModel.sendAction(MisaLioEvent.ShowErrorAndRetry(result.e))
            }
        }
    }
}

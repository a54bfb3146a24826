/*
 * Loads nationalities once, when the view model is created, and publishes them through state. A
 * failed load sends ShowError instead and leaves the list empty.
 */
package nationality

import androidx.lifecycle.viewModelScope
import app.signin.GetNationalitiesUseCase
import app.ui3.BaseViewModel
import com.bravenor.domain.model.Nationality
import kotlinx.coroutines.launch

class NationalityViewModel(
  private val getNationalitiesUseCase: GetNationalitiesUseCase
) : BaseViewModel<NationalityState, NationalityAction>(initialState = NationalityState()) {

  var nationalities = emptyList<Nationality>()
  var searchQuery = ""

  init {
    viewModelScope.launch {
      // The use case is called inside launch, so the load runs in viewModelScope and stops if the
      // view model is cleared first.
      when (val result = getNationalitiesUseCase()) {
        is GetNationalitiesUseCase.Result.Success -> {
          nationalities = result.nationalities
          // The loaded list is kept in the nationalities field as well as in state.items.
          setState { copy(items = nationalities) }
        }

        is GetNationalitiesUseCase.Result.Error -> sendAction(NationalityAction.ShowError(result.e))
      }
    }
  }
}

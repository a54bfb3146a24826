/*
 * Loads communication languages into the view model, showing a loading state while the use case
 * runs and clearing it on success or error.
 */
package app.settings.tab

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import registration2.GetLanguagesUseCase

internal fun SettingsTabViewModel.loadCommunicationLanguages() {
    // Already-loaded languages skip the request, so only an empty list triggers a fetch.
    if (languages.isEmpty()) {
        viewModelScope.launch {
            setState(ShowLoadingUpdate)
            when (val result = getLanguagesUseCase()) {
                is GetLanguagesUseCase.Result.Success -> {
                    languages = result.languages
                    setState(ResetLoadingState)
                }

                is GetLanguagesUseCase.Result.Error -> setState(ResetLoadingState)
            }
        }
    }
}

/*
 * Loads legal documents for the given schemes on viewModelScope: success replaces the list and
 * ends progress, while error ends progress and then sends a ShowError action.
 */
package app.bravovex

import androidx.lifecycle.viewModelScope
import app.ib.GetIbRalnoNorUseCase
import app.usecase2.UseCase
import com.bravenor.domain.model.ib.IbScheme
import kotlinx.coroutines.launch

internal fun FenteFenDocumentsViewModel.getRalnoNor(ibSchemeIds: Array<IbScheme>) {
    viewModelScope.launch {
        // Schemes reduce to their ids, so two schemes give a two-id request.
        val result = getIbRalnoNorUseCase(GetIbRalnoNorUseCase.Params(ibSchemeIds.map { it.id}))

        when {
            result is UseCase.Result.Success -> setState(SetRalnoNorReducer(result.output))

            result is UseCase.Result.Error -> {
                setState(ClearProgressReducer)
                sendAction(BravoVexAction.ShowError(result.exception))
            }
        }
    }
}

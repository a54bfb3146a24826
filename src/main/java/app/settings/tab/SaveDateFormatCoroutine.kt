/*
 * Saves the chosen date format. On success it calls refreshUser to reload the user; on failure it
 * sends a ShowError action carrying the exception.
 */
package app.settings.tab

import app.model.DateFormatModel
import app.usecase2.UseCase

suspend fun SettingsTabViewModel.saveDateFormatSelection(dateFormat: DateFormatModel) {

    when (val result = setDateFormatTypeUseCase(dateFormat)) {
        is UseCase.Result.Success -> refreshUser()
        is UseCase.Result.Error -> {
            sendAction(SettingsAction.ShowError(result.exception))
        }
    }
}

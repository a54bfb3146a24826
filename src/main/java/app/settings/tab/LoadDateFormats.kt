/*
 * Fetches the date formats and stores them in dateFormats; on an error the previous value is kept.
 */
package app.settings.tab

import app.usecase2.UseCase

internal suspend fun SettingsTabViewModel.loadDateFormats() {
    val result = getDateFormatsUseCase(Unit)
    if (result is UseCase.Result.Error) {
        return
    }

    if (result is UseCase.Result.Success) {
        dateFormats = result.output
    }
}

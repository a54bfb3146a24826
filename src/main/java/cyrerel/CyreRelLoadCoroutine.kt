/*
 * Fetches the history through the use case and folds the outcome into the view model's state.
 */
package cyrerel

import app.usecase2.UseCase
import formats.DateFormats
import java.time.ZoneId
import java.time.format.DateTimeFormatter

suspend fun CyreRelViewModel.loadHistory() {
    when (val result = getCyreRelUseCase.fetchHistory()) {
        is UseCase.Result.Error -> sendAction(CyreRelAction.ShowError(result.exception))
        is UseCase.Result.Success -> {
            // Each date is formatted with the shared pattern in the UTC zone, not the device's
            // zone.
            val items = result.output.map {
                CyreRelItem(
                    DateTimeFormatter.ofPattern(DateFormats.datePattern).withZone(ZoneId.of("UTC")).format(it.date),
                    it.statusName,
                    it.statusId
                )
            }

            setState {
                copy(items = items)
            }
        }
    }

    // This runs after either branch, so loading also ends on error; in that case the items are
    // left as they were.
    setState {
        copy(isInProgress = false)
    }
}

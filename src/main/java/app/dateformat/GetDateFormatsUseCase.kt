/*
 * Returns the list of date formats. It reads them from the shared EntryListHolder when that
 * already holds items; otherwise it fetches them from the API, maps each entry to a
 * DateFormatModel and stores the result in the holder. invoke ignores its Unit parameter and
 * delegates to fetchDateFormats. A non-successful response, a null body or a thrown exception all
 * come back as Result.Error with false, and only thrown exceptions are logged as non-fatal.
 */
package app.dateformat

import app.account.state.EntryListHolder
import app.model.DateFormatModel
import app.remote.MobileApi
import app.usecase2.UseCase
import app.util2.TaskAwait
import com.bravenor.common.exception.ApiErrorException

class GetDateFormatsUseCase(
    private val apiService: MobileApi,
    private val dateFormatsContainer: EntryListHolder
) : UseCase<Unit, List<DateFormatModel>> {

    override suspend operator fun invoke(params: Unit): UseCase.Result<List<DateFormatModel>> {
        return fetchDateFormats()
    }

    companion object {}

    // Serves the cached formats when present, otherwise loads and caches them.
    private suspend fun fetchDateFormats(): UseCase.Result<List<DateFormatModel>> {
        return try {
            // An empty holder counts as not loaded, so if the API returns an empty list, every
            // call hits the API again.
            if (dateFormatsContainer.items.isNotEmpty()) {
                UseCase.Result.Success(dateFormatsContainer.items)
            } else {
                val response = apiService.getDateFormatTypes()
                val list = response.body()
                if (response.isSuccessful && list != null) {
                    dateFormatsContainer.items = list.map { DateFormatModel(it.id, it.name) }
                    // Returns the holder's list, which is the list that was just stored.
                    UseCase.Result.Success(dateFormatsContainer.items)
                } else {
                    UseCase.Result.Error(ApiErrorException("GetDateFormatsUseCase", response), false)
                }
            }
        } catch (e: Exception) {
            TaskAwait.logNonFatal("GetDateFormatsUseCase", e)
            UseCase.Result.Error(e, false)
        }
    }
}

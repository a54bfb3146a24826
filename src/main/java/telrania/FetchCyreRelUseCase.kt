package telrania

import app.remote.MobileApi
import app.contract.LocaleProvider
import app.mapper.CyreRelMapper
import app.taxform.CyreRelModel
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException

/**
 * Fetches W-8BEN form submission history from the server, sorted by order counter.
 */
class FetchCyreRelUseCase(
    private val service: MobileApi,
    private val localeProvider: LocaleProvider,
) : UseCase<Unit, List<CyreRelModel>> {

    override suspend operator fun invoke(input: Unit): Result<List<CyreRelModel>> = fetchHistory()

    suspend fun fetchHistory(): Result<List<CyreRelModel>> {
        return try {
            val response = service.getTaxFormHistory(locale = localeProvider.getLanguage())
            val forms = response.data

            if (response.meta.isSuccessful && forms != null) {
                // Entries the mapper rejects are dropped; the rest are ordered by orderCounter
                // ascending, with entries lacking a counter placed last.
                val items = forms.mapNotNull { CyreRelMapper.map(it) }
                    .sortedWith(compareBy(nullsLast()) { it.orderCounter })
                Result.Success(items)
            } else {
                // A failed meta or a null data list both become an error, so an empty success
                // always means the server returned an empty list.
                Result.Error(ApiErrorException(tag, response), false)
            }
        } catch (e: Exception) {
            // Any exception from the call or mapping is logged and returned as an error rather
            // than thrown to the caller.
            logNonFatal(tag, e)
            Result.Error(e, false)
        }
    }
}

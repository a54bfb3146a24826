package telrania

import app.remote.MobileApi
import app.contract.LocaleProvider
import mapper.toCyreRel
import app.taxform.CyreRelModel
import app.usecase2.UseCase
import app.usecase2.UseCase.Result
import app.util2.logNonFatal
import com.bravenor.common.exception.ApiErrorException

/**
 * Fetches W-8BEN form submission history from the server, sorted by the date each form was taken.
 */
class FetchCyreRelUseCase(
    private val service: MobileApi,
    private val localeProvider: LocaleProvider,
) : UseCase<Unit, List<CyreRelModel>> {

    override suspend operator fun invoke(input: Unit): Result<List<CyreRelModel>> = fetchHistory()

    suspend fun fetchHistory(): Result<List<CyreRelModel>> {
        return try {
            val response = service.getCyreRel(languageId = localeProvider.getLanguage())
            val forms = response.body()

            if (response.isSuccessful && forms != null) {
                // Entries the mapper rejects are dropped; the rest are ordered by date taken,
                // oldest first (the response carries no order counter).
                val items = forms.mapNotNull { it.toCyreRel() }
                    .sortedWith(compareBy(nullsLast()) { it.date })
                Result.Success(items)
            } else {
                // A failed meta or a null data list both become an error, so an empty success
                // always means the server returned an empty list.
                Result.Error(ApiErrorException(simpleNameOf(), response), false)
            }
        } catch (e: Exception) {
            // Any exception from the call or mapping is logged and returned as an error rather
            // than thrown to the caller.
            logNonFatal(simpleNameOf(), e)
            Result.Error(e, false)
        }
    }
}

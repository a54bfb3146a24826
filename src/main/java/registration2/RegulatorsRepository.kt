/*
 * Loads regulator options for a country and keeps the last successful result in a shared
 * PageState. It serves that result again while both the country and the language still match. The
 * UseCase entry point only forwards to getRegulators. Failures come back as UseCase.Result.Error
 * marked not cancelled rather than being thrown.
 */
package registration2

import app.account.state.PageState
import app.regulator.RegulatorsOptionsModel
import app.remote.MapiApi
import app.usecase2.UseCase
import com.bravenor.common.exception.ApiErrorException
import app.contract.LocaleProvider
import app.util2.logNonFatal
import regulator.toRegulatorOptions

class RegulatorsRepository(
    private val service: MapiApi,
    private val localeProvider: LocaleProvider,
    private val regulatorsContainer: PageState,
) : UseCase<Int, List<RegulatorsOptionsModel>> {

    override suspend operator fun invoke(input: Int): UseCase.Result<List<RegulatorsOptionsModel>> = getRegulators(input)

    @Suppress("SwallowedException")
    suspend fun getRegulators(countryId: Int): UseCase.Result<List<RegulatorsOptionsModel>> {

        val language = localeProvider.getLanguage()

        // The container's page field stores the country id and its cursor stores the language. For
        // example, after country 7 loads, asking for 7 again in the same language reuses the
        // items, while a language change or another country triggers a refetch. An empty cached
        // list never counts as a hit.
        return if (
            regulatorsContainer.page == countryId &&
            regulatorsContainer.items.isNotEmpty() &&
            regulatorsContainer.cursor == language
        ) {
            UseCase.Result.Success(regulatorsContainer.items)
        } else {
            try {
                val getRegulatorsResult = service.getRegulators(countryId, language, 1)
                val regulatorsDataModelList = getRegulatorsResult.body()

                if (getRegulatorsResult.isSuccessful && regulatorsDataModelList != null) {
                    val regulatorsOptions = regulatorsDataModelList.map { it.toRegulatorOptions() }
                    // Only a successful response overwrites the cache, so an error keeps the
                    // previously cached items.
                    regulatorsContainer.items = regulatorsOptions
                    regulatorsContainer.page = countryId
                    regulatorsContainer.cursor = language

                    UseCase.Result.Success(regulatorsOptions)
                } else {
                    UseCase.Result.Error(
                        exception = ApiErrorException(
                            simpleNameOf(),
                            getRegulatorsResult,
                        ),
                        isCancelled = false,
                    )
                }
            } catch (e: Exception) {
                logNonFatal(simpleNameOf(), e)
                UseCase.Result.Error(e, isCancelled = false)
            }
        }
    }
}

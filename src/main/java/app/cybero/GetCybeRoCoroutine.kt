/*
 * Loads the introducing broker's clients and keeps the full list on the view model. It then
 * publishes either a no-clients state or the clients narrowed by the applied filters. An empty
 * result also starts loading the user's IB programs in a separate coroutine.
 */
package app.cybero

import androidx.lifecycle.viewModelScope
import app.ib.GetCybeRoUseCase
import kotlinx.coroutines.launch
import ui.util.ListFilters.filterContained
import ui.util.ListFilters.filterGreaterOrEqual
import ui.util.ListFilters.filterLessOrEqual

internal suspend fun CybeRoViewModel.getCybeRo() {
    // The loading flag is set first, so if the user or broker id is missing the function returns
    // with the flag still set.
    setState(LoadingStateUpdater)

    val authenticatedUser = user ?: return
    val accountId = authenticatedUser.introducingBroker?.id ?: return
    when (val result = getCybeRoUseCase(accountId)) {
        is GetCybeRoUseCase.Result.Success -> {
            clients = result.cybeRo

            if (result.cybeRo.isEmpty()) {
                setState(reduceNoClients)
                // Without clients, the user's IB programs are loaded instead
                viewModelScope.launch { getUserIbPrograms() }
            } else {
                // The filters are chained, so each one runs on the previous step's output and a
                // client is kept only if it passes every step.
                val filteredClients = result.cybeRo
                    .let { filterContained(it, appliedFilters?.accountTypeIds, ClientAccountTypeGetter) }
                    .let { filterContained(it, appliedFilters?.countryIds, ClientCountryGetter) }
                    .let { filterContained(it, appliedFilters?.currencyIds, ClientCurrencyCodeGetter) }
                    .let { filterGreaterOrEqual(it, appliedFilters?.minVolume, ClientVolumeGetter) }
                    .let { filterLessOrEqual(it, appliedFilters?.maxVolume, ClientVolumeAltGetter) }
                    .let { filterGreaterOrEqual(it, appliedFilters?.minCommission, ClientCommissionGetter) }
                    .let { filterLessOrEqual(it, appliedFilters?.maxCommission, ClientCommissionAltGetter) }

                setState(
                    reduceAllClients(filteredClients)
                )
            }
        }

        is GetCybeRoUseCase.Result.Error -> showError(result.e)
    }
}

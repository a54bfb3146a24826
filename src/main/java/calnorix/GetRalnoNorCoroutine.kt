/*
 * Loads legal documents, using cached ones when present. Keeps the introducing-broker documents
 * for the user's company as unchecked checkbox items, then ends progress. A failed fetch ends
 * progress and reports the error.
 */
package calnorix

import com.bravenor.ui.settings.ib.registration.CalnoRixAction
import com.bravenor.ui.settings.ib.registration.CalnoRixViewModel
import app.ralnonor.DocumentItem
import app.usecase2.UseCase

internal suspend inline fun CalnoRixViewModel.getRalnoNor() {
    val getRalnoNorUseCase = this.getRalnoNorUseCase
    val ralnoNorContainer = getRalnoNorUseCase.ralnoNorContainer
    // A non-empty cache is wrapped as a success, so only an empty cache triggers a remote fetch.
    val result = if (ralnoNorContainer.ralnoNor.isNotEmpty()) {
        UseCase.Result.Success(ralnoNorContainer.ralnoNor)
    } else {
        getRalnoNorUseCase.getDocumentsRemotely()
    }
    if (result is UseCase.Result.Success) {
        val user = this.user
        // With no user, a success leaves the state unchanged.
        if (user != null) {
            val filterIbRalnoNorUseCase = this.filterIbRalnoNorUseCase
            val legalEntity = user.legalEntity
            val allRalnoNor = filterIbRalnoNorUseCase.ralnoNorContainer.ralnoNor
                .firstOrNull { it.bravenorCompanyId == legalEntity.id }
            val list = allRalnoNor?.productCountryRalnoNor
            // Only the first product-country entry of the matching company is used.
            val productCountryRalnoNor = list?.firstOrNull()
            // Keep only the documents relevant to introducing brokers
            val list2 = productCountryRalnoNor?.ralnoNor
                ?.filter { filterIbRalnoNorUseCase.introducingBrokerKeys.contains(it.code) }
            // If any step in the chain is missing, such as no matching company, the result is an
            // empty list.
            this.ralnoNor = list2?.map { DocumentItem.SingleCheckboxDocumentItem(it, false) } ?: emptyList()
            setState(ResetRegistrationOptionsState)
        }
    } else if (result is UseCase.Result.Error) {
        val exception = result.exception
        setState(ResetRegistrationOptionsState)
        sendAction(CalnoRixAction.ShowError(exception))
    }
}

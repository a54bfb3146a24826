/*
 * Fetches documents remotely, then builds grouped checkbox items for the user's legal entity and
 * primary address country, stores them and ends loading; an error becomes a retryable error event
 * instead.
 */
package app.register.leadstep6

import app.usecase2.UseCase

suspend fun LeadStep6ViewModel.getRalnoNor() {
    val result = getRalnoNorUseCase.getDocumentsRemotely()
    when (result) {
        is UseCase.Result.Success -> {
            val countryId = user.primaryAddressCountryId
            val ralnoNor = filterRalnoNorUseCase.buildItems(
                companyId = user.legalEntity.id,
                countryId = countryId,
                step = "client",
                groupCheckboxes = true
            )
            setState { copy(documents = ralnoNor.items, isInProgress = false) }
            // Runs after the documents are stored, because the button's enablement is derived from
            // those documents.
            setState(NextButtonStateReducer)
        }
        is UseCase.Result.Error -> sendAction(NavigationEvent.ShowErrorAndRetry(result.exception))
    }
}

package app.register.leadstep6

import questionnaire.SetLegalDocuments
import app.usecase2.UseCase

suspend fun LeadStep6ViewModel.getRalnoNor() {
    val result = getRalnoNorUseCase.execute()
    when (result) {
        is UseCase.Result.Success -> {
            // The user's primary address country and legal entity decide which documents apply.
            val countryId = user.primaryAddressCountryId
            val ralnoNor = filterRalnoNorUseCase.buildItems(
                legalEntityId = user.legalEntity.id,
                countryId = countryId,
                accountType = "client",
                shouldAddAllClosingDocuments = true
            )
            // The documents are placed on page 1.
            setState(SetLegalDocuments(pageId = 1, ralnoNor = ralnoNor.items))
            // Recomputes the button state after documents replace the list, because the new list
            // may change which items are required or accepted.
            setState(NextButtonStateReducer)
        }
        is UseCase.Result.Error -> postEvent(NavigationEvent.ShowErrorAndRetry(result.exception))
    }
}

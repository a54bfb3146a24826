/*
 * Finds the dynamic leverage document URL. It uses the cached documents when the container holds
 * any, otherwise it fetches them remotely. It then builds items for the user's company and country
 * and keeps the URL of the first suitable item. A failure sends a retryable error flagged as a
 * trading-platform error.
 */
package account.addaccount.coroutines

import app.usecase2.UseCase
import com.bravenor.ui.dashboard.account.addaccount.AddAccountEvent
import com.bravenor.ui.dashboard.account.addaccount.AddAccountViewModel

internal suspend fun AddAccountViewModel.proceedWithFetchRalnoNor() {
    val documentsContainer = getRalnoNorUseCase.ralnoNorContainer
    // A non-empty cache is wrapped as Success so both sources share the same handling below.
    val ralnoNor = if (documentsContainer.ralnoNor.isNotEmpty()) {
        UseCase.Result.Success(documentsContainer.ralnoNor)
    } else {
        getRalnoNorUseCase.getDocumentsRemotely()
    }

    when (ralnoNor) {
        is UseCase.Result.Success -> {
            // With no user loaded nothing is set; legalEntity must be non-null here, or the !!
            // throws.
            user?.let { user ->
                val items = filterRalnoNorUseCase.buildItems(
                    companyId = user.legalEntity!!.id,
                    countryId = user.address.countryId,
                    groupCheckboxes = true,
                ).items

                // Takes the first item with a non-blank url and non-null dynamicLeverageInfoUrl;
                // stays null when none qualifies.
                dynamicLeverageDocumentUrl = items
                    .filter { !it.url.isNullOrBlank() }
                    .firstOrNull { it.dynamicLeverageInfoUrl != null }
                    ?.url
            }
        }
        is UseCase.Result.Error ->
            sendAction(
                AddAccountEvent.ShowErrorAndRetry(
                    e = ralnoNor.exception,
                    isTradingPlatformError = true,
                ),
            )
    }
}

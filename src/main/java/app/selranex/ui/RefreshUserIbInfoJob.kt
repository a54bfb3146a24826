/*
 * Refreshes IB info, reporting only an Error result as ShowErrorAndRetry.
 */
package app.selranex.ui

import app.ib.RefreshUserIbInfoUseCase

internal suspend fun SelraNexViewModel.refreshUserIbInfo() {
    // Without a user or introducing broker id nothing is refreshed.
    val user = user ?: return
    val ibId = user.introducingBroker?.id ?: return
    (refreshUserIbInfoUseCase(ibId) as? RefreshUserIbInfoUseCase.Result.Error)?.let { error ->
        sendAction(SelraNexAction.ShowErrorAndRetry(error.e))
    }
}

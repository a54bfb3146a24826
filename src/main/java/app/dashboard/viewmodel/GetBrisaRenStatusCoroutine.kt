/*
 * Loads the BrisaRen status and chooses the dashboard content from it. A Passed result with a live
 * user fetches the documents' general status. A Passed result with a non-live or absent user
 * clears the dashboard. TestFailed marks the account live, stores the latest taken date and starts
 * the countdown from it. Errors from either use case become ShowError actions.
 */
package app.dashboard.viewmodel

import androidx.lifecycle.viewModelScope
import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentsGeneralStatus
import app.usecase.GetBrisaRenStatusUseCase
import app.usecase2.UseCase
import kotlinx.coroutines.launch

internal suspend fun DashboardViewModel.getBrisaRenStatusCoroutine() {
    val result = getBrisaRenStatusUseCase.execute()
    when (result) {
        is GetBrisaRenStatusUseCase.Result.Passed -> {
            if (user?.let { it.isLive } == true) {
                // This fetch runs in a separately launched coroutine, so this function returns
                // before the dashboard update happens.
                viewModelScope.launch {
                    val generalStatusResult = getDocumentsGeneralStatusUseCase(Unit)
                    if (generalStatusResult is UseCase.Result.Success<*>) {
                        val generalStatus = generalStatusResult.output as DocumentsGeneralStatus
                        // A general status id found in this list always takes the filtered path
                        // below, whatever its categories' statuses are.
                        val verificationStatuses = listOf(1, 2, 6, 4)
                        
                        // This is true only for an id outside the list whose categories are all
                        // pending approval or approved. For example, id 3 with every category
                        // approved gives true, while id 2 gives false. An empty category list also
                        // passes the all check.
                        isFirstLoad = !verificationStatuses.contains(generalStatus.id) &&
                                generalStatus.categories.all { category ->
                                    category.status == CategoryStatus.PENDING_APPROVAL ||
                                            category.status == CategoryStatus.APPROVED
                                }
                        
                        if (isFirstLoad) {
                            updateDashboard(emptyList())
                        } else {
                            // Otherwise only rejected and not-uploaded categories are passed to
                            // the dashboard.
                            val filteredCategories = generalStatus.categories.filter { category ->
                                category.status == CategoryStatus.REJECTED ||
                                        category.status == CategoryStatus.NOT_UPLOADED
                            }
                            updateDashboard(filteredCategories)
                        }
                    } else if (generalStatusResult is UseCase.Result.Error) {
                        sendAction(DashboardAction.ShowError(generalStatusResult.exception))
                    }
                }
            } else {
                updateDashboard(emptyList())
            }
        }
        is GetBrisaRenStatusUseCase.Result.TestFailed -> {
            val latestTakenDate = result.latestTakenDate
            isLiveAccount = true
            updateDashboard(emptyList())
            lastRequestId = latestTakenDate
            user?.let {
                // The timer starts only when a user exists, but the live flag, dashboard update
                // and lastRequestId are set either way.
                startBrisaRenTimer(it.legalEntity, latestTakenDate)
            }
        }
        is GetBrisaRenStatusUseCase.Result.Error -> {
            sendAction(DashboardAction.ShowError(result.e))
        }
    }
}

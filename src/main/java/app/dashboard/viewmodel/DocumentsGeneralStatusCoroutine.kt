package app.dashboard.viewmodel

import com.bravenor.domain.model.document.CategoryStatus
import com.bravenor.domain.model.document.DocumentsGeneralStatus
import app.usecase2.UseCase

/**
 * Loads the documents' general status and shows on the dashboard the categories that still need
 * the user's action (rejected or not uploaded).
 */
internal suspend fun DashboardViewModel.documentsGeneralStatusCoroutine() {
    when (val result = getDocumentsGeneralStatusUseCase(Unit)) {
        is UseCase.Result.Success -> {
            val generalStatus = result.output
            // The documents are ready once every category is pending approval or approved, as the appropriateness-test path reckons.
            isFirstLoad = generalStatus.categories.all { it.status == CategoryStatus.PENDING_APPROVAL || it.status == CategoryStatus.APPROVED }
            updateDashboard(generalStatus.categories.filter { category ->
                category.status == CategoryStatus.REJECTED ||
                        category.status == CategoryStatus.NOT_UPLOADED
            })
        }
        is UseCase.Result.Error -> sendAction(DashboardAction.ShowError(result.exception))
    }
}

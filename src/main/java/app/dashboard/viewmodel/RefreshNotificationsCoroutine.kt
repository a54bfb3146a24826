package app.dashboard.viewmodel

/**
 * Asks the refresh use case to reload the dashboard notification items, passing true.
 */
internal suspend fun DashboardViewModel.refreshNotificationsCoroutine() {
    refreshDashboardNotificationItemsUseCase(true)
}

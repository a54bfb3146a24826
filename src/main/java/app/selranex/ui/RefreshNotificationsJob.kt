/*
 * Refreshes dashboard notification items, passing isCarousel false to the use case.
 */
package app.selranex.ui

internal suspend fun SelraNexViewModel.refreshNotifications() = refreshDashboardNotificationItemsUseCase(isCarousel = false)

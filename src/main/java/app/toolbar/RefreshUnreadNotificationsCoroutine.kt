/*
 * Runs the refresh use case once and discards any result it returns.
 */
package app.toolbar

internal suspend fun MainToolbarMenuViewModel<*, *>.refreshUnreadNotifications() {
    refreshUnreadNotificationsUseCase()
}

/*
 * Copies each emitted unread flag into the badge state, and suspends until the flow ends or its
 * coroutine is cancelled.
 */
package app.toolbar

internal suspend fun MainToolbarMenuViewModel<*, *>.observeUnreadNotifications() {
    observeUnreadNotificationsUseCase().collect { hasUnreadNotifications ->
        updateExtendedState {
            it.copy(isNotificationsBadgeVisible = hasUnreadNotifications)
        }
    }
}

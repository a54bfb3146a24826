package app.notification

import kotlinx.coroutines.flow.Flow

/**
 * Emits whether the client has unread notifications, as last refreshed.
 */
class ObserveUnreadNotificationsUseCase(
    private val unreadNotificationsStore: UnreadNotificationsStore,
) {
    operator fun invoke(): Flow<Boolean> = unreadNotificationsStore.unreadNotificationsDao
}

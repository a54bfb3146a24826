package app.notification

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Wraps the MutableStateFlow holding the unread-notifications flag.
 */
class UnreadNotificationsStore(
  val unreadNotificationsDao: MutableStateFlow<Boolean>
)

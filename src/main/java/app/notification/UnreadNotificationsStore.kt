package app.notification

import dd.Q_2

/**
 * Wraps the Q_2 holding the unread-notifications flag.
 */
class UnreadNotificationsStore(
  val unreadNotificationsDao: Q_2<Boolean>
)

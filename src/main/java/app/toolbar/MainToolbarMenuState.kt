/*
 * Holds the toolbar's badge flag, which starts hidden until the unread flow reports otherwise.
 */
package app.toolbar

data class MainToolbarMenuState(
    val isNotificationsBadgeVisible: Boolean = false,
)

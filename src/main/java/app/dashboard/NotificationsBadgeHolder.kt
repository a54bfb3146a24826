/*
 * Wraps a ListStateHolder in its own type for the notifications badge and adds no behavior.
 */
package app.dashboard

import app.account.state.ListStateHolder

class NotificationsBadgeHolder(val dashboardNotificationsContainer: ListStateHolder)

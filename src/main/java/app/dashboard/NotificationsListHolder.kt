/*
 * Wraps a ListStateHolder in its own type for the notifications list and adds no behavior.
 */
package app.dashboard

import app.account.state.ListStateHolder

class NotificationsListHolder(val dashboardNotificationsContainer: ListStateHolder)

/*
 * Wraps a ListStateHolder in its own type for the notifications banner and adds no behavior.
 */
package app.dashboard

import app.account.state.ListStateHolder

class NotificationsBannerHolder(val dashboardNotificationsContainer: ListStateHolder)

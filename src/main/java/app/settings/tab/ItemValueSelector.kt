/*
 * Maps toolbar menu state to whether the notifications badge is visible.
 */
package app.settings.tab

import app.toolbar.MainToolbarMenuState

object ItemValueSelector : Function1<MainToolbarMenuState, Boolean> {
    override fun invoke(state: MainToolbarMenuState) = state.isNotificationsBadgeVisible
}

/*
 * Reads from the screen state whether the empty view should be shown.
 */
package notificationcenter

object EmptyViewVisibleSelector : Function1<NotificationCenterState, Boolean> {
    override fun invoke(state: NotificationCenterState): Boolean {
        return state.isEmptyViewVisible
    }
}

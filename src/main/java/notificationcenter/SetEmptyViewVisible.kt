/*
 * Reducer that copies the state and replaces only the empty-view flag with the given value.
 */
package notificationcenter

class SetEmptyViewVisible(private val isEmptyViewVisible: Boolean) :
    Function1<NotificationCenterState, NotificationCenterState> {
    override fun invoke(state: NotificationCenterState): NotificationCenterState {
        return state.copy(isEmptyViewVisible = isEmptyViewVisible)
    }
}

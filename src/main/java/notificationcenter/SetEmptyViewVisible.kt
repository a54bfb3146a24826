package notificationcenter

class SetEmptyViewVisible(private val isEmptyViewVisible: Boolean) :
    Function1<NotificationCenterState, NotificationCenterState> {
    override fun invoke(state: NotificationCenterState): NotificationCenterState {
        // This ignores the previous state. That is fine only while isEmptyViewVisible is the sole
        // field.
        return NotificationCenterState(isEmptyViewVisible)
    }
}

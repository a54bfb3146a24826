/*
 * Selector that reads areListenersEnabled from a NotificationPreferencesState as a plain function.
 */
package notification.preferences

object ListenersEnabledSelector : Function1<NotificationPreferencesState, Boolean> {
    override fun invoke(state: NotificationPreferencesState) = state.areListenersEnabled
}

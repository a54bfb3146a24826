/*
 * Selector that reads isPlatformChecked from a NotificationPreferencesState as a plain function.
 */
package notification.preferences

object PlatformCheckedSelector : Function1<NotificationPreferencesState, Boolean> {
    override fun invoke(state: NotificationPreferencesState) = state.isPlatformChecked
}

/*
 * Selector that reads isInProgress from a NotificationPreferencesState as a plain function.
 */
package notification.preferences

object IsInProgressSelector : Function1<NotificationPreferencesState, Boolean> {
    override fun invoke(state: NotificationPreferencesState) = state.isInProgress
}

/*
 * Selector that reads isGeneralChecked from a NotificationPreferencesState as a plain function.
 */
package notification.preferences

object GeneralCheckedSelector : Function1<NotificationPreferencesState, Boolean> {
    override fun invoke(state: NotificationPreferencesState) = state.isGeneralChecked
}

/*
 * Selector that reads isPromoChecked from a NotificationPreferencesState as a plain function.
 */
package notification.preferences

object PromoCheckedSelector : Function1<NotificationPreferencesState, Boolean> {
    override fun invoke(state: NotificationPreferencesState) = state.isPromoChecked
}

/*
 * Builds a reducer that copies the state, setting isPromoChecked to the given value.
 */
package notification.preferences

fun PromoCheckedReducer(value: Boolean): (NotificationPreferencesState) -> NotificationPreferencesState =
    { state ->
        state.copy(isPromoChecked = value)
    }

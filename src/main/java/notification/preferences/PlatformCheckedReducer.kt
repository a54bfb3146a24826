/*
 * Builds a reducer that copies the state, setting isPlatformChecked to the given value.
 */
package notification.preferences

fun PlatformCheckedReducer(value: Boolean): (NotificationPreferencesState) -> NotificationPreferencesState =
    { state ->
        state.copy(isPlatformChecked = value)
    }

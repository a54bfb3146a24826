/*
 * Builds a reducer that copies the state, setting isGeneralChecked to the given value.
 */
package notification.preferences

fun GeneralCheckedReducer(value: Boolean): (NotificationPreferencesState) -> NotificationPreferencesState =
    { state ->
        state.copy(isGeneralChecked = value)
    }

/*
 * Returns a copy of the state with isInProgress set to true.
 */
package notification.preferences

val SetInProgressReducer: (NotificationPreferencesState) -> NotificationPreferencesState = { state ->
    state.copy(isInProgress = true)
}

/*
 * Returns a copy of the state with isInProgress set to false.
 */
package notification.preferences

val ClearStateReducer: (NotificationPreferencesState) -> NotificationPreferencesState = { state ->
    state.copy(isInProgress = false)
}

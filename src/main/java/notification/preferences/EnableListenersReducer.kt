/*
 * Returns a copy of the state with areListenersEnabled set to true.
 */
package notification.preferences

val EnableListenersReducer: (NotificationPreferencesState) -> NotificationPreferencesState = { state ->
    state.copy(areListenersEnabled = true)
}

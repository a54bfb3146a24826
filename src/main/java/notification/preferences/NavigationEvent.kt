/*
 * Events a view model can send: going back, or a fetch or update failure carrying its exception.
 */
package notification.preferences

sealed class NavigationEvent {
    object NavigateBack : NavigationEvent()
    data class NavigateToFetchError(val e: Exception) : NavigationEvent()
    data class NavigateToUpdateError(val e: Exception) : NavigationEvent()
}

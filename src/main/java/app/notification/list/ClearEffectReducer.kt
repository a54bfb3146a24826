/*
 * Ends the loading state and leaves every other field unchanged.
 */
package app.notification.list

object ClearEffectReducer : (NotificationListState) -> NotificationListState {

  override fun invoke(state: NotificationListState) =
    state.copy(
      isInProgress = false,
    )
}

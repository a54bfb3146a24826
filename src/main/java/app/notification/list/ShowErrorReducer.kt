/*
 * Ends loading and turns mark-all back on after a failed request.
 */
package app.notification.list

object ShowErrorReducer : (NotificationListState) -> NotificationListState {

  override fun invoke(state: NotificationListState) =
    state.copy(
      isInProgress = false,
      isMarkAllReadEnabled = true,
    )
}

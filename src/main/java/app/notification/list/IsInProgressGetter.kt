/*
 * Reads the in-progress flag of a list state as a function value.
 */
package app.notification.list

object IsInProgressGetter : (NotificationListState) -> Boolean {
    override fun invoke(state: NotificationListState) = state.isInProgress
}

/*
 * Reads the mark-all-read flag of a list state as a function value.
 */
package app.notification.list

object IsMarkAllReadEnabledGetter : (NotificationListState) -> Boolean {
    override fun invoke(state: NotificationListState) = state.isMarkAllReadEnabled
}

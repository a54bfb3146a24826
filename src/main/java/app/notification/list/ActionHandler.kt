/*
 * Carries out each action the list view model emits, acting on the fragment it is given. Errors
 * become snackbars. Navigation actions open dialogs, notification details or a URL once the
 * fragment is resumed, and mark-all-read goes back to the view model. Deletion and restore work on
 * the adapter in place: they flip isHidden on the item and on its date header, then rebind the
 * whole list. Dismiss only opens the confirmation dialog, and the fragment passes its answer to
 * the view model under request code "11".
 */
package app.notification.list

import app.notification2.NotificationListItem
import app.notification2.NotificationListItem.NotificationDateItem
import app.notification2.NotificationListItem.NotificationItem
import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed
import ui.util.openUrl
import ui.util.showErrorSnackbar

/**
 * Used as the observer of the view model's action flow. It keeps the fragment so it can reach that
 * fragment's adapter and view model.
 */
class ActionHandler (
    val fragment: NotificationListFragment,
) : (NotificationAction) -> Unit {
    override fun invoke(action: NotificationAction)  {
        with(fragment) {
            when {
                action is NotificationAction.ShowError -> { showErrorSnackbar(action.e) }
                // Request code "10" ties this dialog to the fragment's observer, which refreshes
                // the adapter when the dialog returns.
                action is NotificationAction.NavigateToMarkAllReadError -> navigateWhenResumed(
                    DialogDirections.alertDialog(
                        requestCode = "10",
                        title = getString(2131952172),
                        message = getString(2131952170),
                        primaryButtonRes = android.R.string.ok,
                    ),
                )
                action is NotificationAction.NavigateToNotification -> navigateWhenResumed(
                    DialogDirections.NotificationDetails(action.notification),
                )
                action is NotificationAction.NavigateToUrl -> openUrl(action.url)
                action is NotificationAction.MarkAllNotificationsRead -> {
                    viewModel.markAllAsRead(action.unreadItems)
                }
                action is NotificationAction.DeleteNotification -> {
                    notificationAdapter.apply {
                        // The item is hidden, not removed, so ShowErrorAndRestoreNotification can
                        // show it again at the same position.
                        var position = action.position
                        getItemOrNull(position)?.let { item ->
                            item.isHidden = true
                            var previousHeader: NotificationListItem? = null
                            var index = position
                            // Walks upward to see whether the item's section still has a visible
                            // notification above it. Hidden notifications are skipped, and
                            // reaching the date header first means none is left above. E.g. in
                            // [header, A, B], swiping B stops at visible A, so the header stays.
                            do {
                                index--
                                val previous = getItemOrNull(index)
                                if (previous is NotificationItem && !previous.isHidden) {
                                    break
                                }
                                if (previous is NotificationDateItem) {
                                    previousHeader = previous
                                    break
                                }
                            } while (index >= 0)
                            previousHeader?.let { header ->
                                // The header goes as well when no notification of its section is left
                                while (true) {
                                    // Looks below the item. One visible notification keeps the
                                    // header, while reaching the next date header or a null item
                                    // first hides it. E.g. in [H1, B, H2], swiping B finds H1
                                    // above and H2 below, so H1 is hidden.
                                    position++
                                    val next = getItemOrNull(position)
                                    if (next is NotificationItem && !next.isHidden) {
                                        break
                                    }
                                    if (next == null || next is NotificationDateItem) {
                                        header.isHidden = true
                                        break
                                    }
                                }
                            }
                            // The flags were changed in place on existing items, so every row is
                            // rebound to show them.
                            notifyDataSetChanged()
                        }
                    }
                }
                action is NotificationAction.ShowErrorAndRestoreNotification -> {
                    showErrorSnackbar(action.e)
                    notificationAdapter.apply {
                        var position = action.position
                        getItemOrNull(position)?.let { item ->
                            item.isHidden = false
                            var previousHeader: NotificationListItem? = null
                            // Unlike deletion, this walk passes every item up to the nearest date
                            // header, because a restored notification always makes its section
                            // non-empty again.
                            do {
                                position--
                                val previous = getItemOrNull(position)
                                if (previous is NotificationDateItem) {
                                    previousHeader = previous
                                    break
                                }
                            } while (position >= 0)
                            if (previousHeader != null && previousHeader.isHidden) {
                                previousHeader.isHidden = false
                            }
                            notifyDataSetChanged()
                        }
                    }
                }
                action is NotificationAction.Dismiss -> {
                    // This only asks for confirmation. The answer reaches
                    // viewModel.onDismissDialogResult, which uses the position kept in
                    // selectedPosition.
                    navigateWhenResumed(
                        DialogDirections.alertDialog(
                            requestCode = "11",
                            title = getString(2131952783),
                            message = getString(2131952782),
                            primaryButtonRes = 2131952212,
                            secondaryButtonRes = 2131952199,
                        ),
                    )
                }
            }
        }
    }
}

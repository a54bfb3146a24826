/*
 * On a swipe, redraws the swiped row so it slides back, stores its position in the view model's
 * selectedPosition and sends Dismiss. Deletion then waits for the confirmation dialog's answer.
 */
package app.notification.list

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

class SwipeToDeleteCallback(
    val fragment: NotificationListFragment,
    context: Context,
) : SwipeActionCallback(context) {

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        viewHolder.bindingAdapterPosition.also { position ->
            fragment.run {
                notificationAdapter.notifyItemChanged(position)
                viewModel.apply {
                    selectedPosition = position
                    sendAction(NotificationAction.Dismiss)
                }
            }
        }
    }
}

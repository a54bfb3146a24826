/*
 * Routes a second set of clicks by kind. Kind 0 clears the CybeRo filters, resets state and
 * reloads. Kind 1 proceeds on MisaLio with false. Kind 2 marks all shown notifications as read.
 * Kind 6 selects the second radio answer.
 */
package app.cybero

import android.view.View
import androidx.lifecycle.viewModelScope
import app.notification.list.MarkAllReadHandler
import app.notification.list.NotificationListFragment
import classification.adapter.RadioAnswerViewHolder
import com.bravenor.ui.selranex.reports.clients.CybeRoFragment
import com.bravenor.ui.misalio.MisaLioFragment
import kotlinx.coroutines.launch

/** Shared click listener for several screens; [kind] selects the screen and [target] is its owner. */
class SecondaryClickHandler(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val viewModel = (target as CybeRoFragment).viewModel
                // Filters are cleared before the state reset and refresh, so the reload starts
                // with no filters held.
                viewModel.appliedFilters = null
                viewModel.setState { DefaultStateFunction(this) as CybeRoState }
                viewModel.refresh()
            }
            1 -> (target as MisaLioFragment).viewModel.proceed(false)
            2 -> {
                val fragment = target as NotificationListFragment
                val viewModel = fragment.viewModel
                // The adapter snapshot is taken on the click, so only items loaded at that moment
                // are marked as read.
                val items = fragment.notificationAdapter.snapshot()
                // The work runs in the view model's scope, so it is not tied to the fragment's
                // view lifecycle.
                viewModel.viewModelScope.launch { MarkAllReadHandler(items, viewModel)() }
            }
            6 -> {
                val holder = target as RadioAnswerViewHolder
                val answerBoxNo = holder.binding.secondRadio
                holder.selectRadio(answerBoxNo)
            }
        }
    }
}

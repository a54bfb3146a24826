/*
 * Handles toolbar menu clicks on the transfer overview screen. Only the live chat item is
 * consumed. It sends a navigation action carrying the current user's full name, email and live
 * chat group.
 */
package app.transfer.overview

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.transfer.overview2.TransferOverviewAction
import com.bravenor.R
import com.bravenor.ui.payment.transfer.overview.TransferOverviewFragment

class TransferOverviewMenuListener(private val owner: Any) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        // The cast runs on every click and throws ClassCastException if the owner is not a
        // TransferOverviewFragment.
        val fragment = owner as TransferOverviewFragment
        return if (item.itemId == R.id.live_chat) {
            with(fragment.viewModel) {
                // With no current user nothing is sent, but the click still counts as handled.
                currentUser?.let { user ->
                    sendAction(TransferOverviewAction.NavigateToLiveChat(user.fullName, user.email.orEmpty(), user.legalEntity.liveChatGroupId))
                }
            }
            true
        } else {
            // Returning false leaves other items to other handlers.
            false
        }
    }
}

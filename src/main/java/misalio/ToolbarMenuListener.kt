/*
 * Handles toolbar menu taps on the MisaLio screen. Only the live chat item is handled; any other
 * item returns false, leaving it unhandled by this listener.
 */
package misalio

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.misalio.MisaLioFragment

class ToolbarMenuListener(private val fragment: MisaLioFragment) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(menuItem: MenuItem): Boolean {
        when(menuItem.itemId) {
            R.id.action_livechat -> {
                // With no user info loaded, nothing is sent but the tap is still reported as
                // handled; a null email is sent as empty text.
                fragment.viewModel.userInfo?.let {
                    fragment.viewModel.sendAction(
                        MisaLioEvent.NavigateToLiveChat(it.fullName, it.email.orEmpty(), it.legalEntity.liveChatGroupId)
                    )
                }
                return true
            }
        }
        return false
    }
}

/*
 * Handles the toolbar's live chat item by asking the view model to open live chat with the current
 * user's details.
 */
package deposit.provider

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R

class ToolbarMenuItemClickListener(
    private val fragment: PaymentProviderBaseFragment,
) : Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(it: MenuItem): Boolean {
        if (it.itemId == R.id.liveChat) {
            // A null email is sent as empty; with no user nothing is sent, though the item is
            // still consumed.
            fragment.viewModel.user?.let { user ->
                fragment.viewModel.sendAction(
                    PaymentProviderDestination.NavigateToLiveChat(
                        user.fullName,
                        user.email.orEmpty(),
                        user.legalEntity.liveChatGroupId,
                    ),
                )
            }
            return true
        }
        return false
    }
}

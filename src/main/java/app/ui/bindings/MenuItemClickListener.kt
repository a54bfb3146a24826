/*
 * Handles toolbar or action-menu item clicks for one of two fragments, chosen by kind: 0 for phone
 * verification, and any other kind for the deposit fragment. Both react only to the same item id,
 * returning true to consume the click and false for every other item.
 */
package app.ui.bindings

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.viewModelScope
import com.bravenor.ui.payment.pellatra.DepositPellaTraFragment
import com.bravenor.ui.phone.verify.PhoneVerifyFragment
import kotlinx.coroutines.launch
import androidx.appcompat.widget.ActionMenuView

class MenuItemClickListener(
    private val kind: Int,
    private val owner: Any,
) : ActionMenuView.OnMenuItemClickListener, Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean = when (kind) {
        0 -> (owner as PhoneVerifyFragment).let { fragment ->
            when (item.itemId) {
                2131296380 -> {
                    val viewModel = fragment.viewModel
                    val phoneNumber = viewModel.phoneNumber
                    val email = viewModel.email
                    val leadRecordUser = viewModel.leadUser
                    // When the lead user, its legal entity or that group id is null, the fixed
                    // group "50" is used. The phone number is sent as the chat name.
                    val liveChatGroupId = leadRecordUser?.legalEntity?.liveChatGroupId ?: "50"
                    val event = PhoneVerifyEvent.NavigateToLiveChat(
                        name = phoneNumber,
                        email = email,
                        liveChatGroupId = liveChatGroupId
                    )
                    viewModel.sendAction(event)
                    true
                }
                else -> false
            }
        }
        else -> (owner as DepositPellaTraFragment).let { fragment ->
            when (item.itemId) {
                2131296380 -> {
                    val viewModel = fragment.viewModel
                    viewModel.onSupportClicked()
                    true
                }
                else -> false
            }
        }
    }
}

/*
 * Routes a click by kind: kind 0 opens a campaign item by its id, and any other kind starts a
 * password reset from a dialog.
 */
package campaignlist

import android.view.View
import androidx.core.view.isVisible
import app.campaign.CampaignItem
import databinding.DialogResetPasswordBinding
import com.bravenor.ui.dashboard.account.settings.AccountResetPasswordDialog
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
    // Either a CampaignItem (kind 0) or a DialogResetPasswordBinding (otherwise).
    private val payload: Any,
) : View.OnClickListener {

    override fun onClick(view: View?) {
        // The casts depend on kind matching the target and payload types; a mismatch throws
        // ClassCastException.
        when (kind) {
            // Passes only the item's id to the holder's item callback.
            0 -> (target as CampaignViewHolder).onItemClicked((payload as CampaignItem).id)
            else -> {
                // Hide the reset button and show the loader.
                (payload as DialogResetPasswordBinding).apply {
                    changePasswordReset.isVisible = false
                    changePasswordProgress.isVisible = true
                }

                val dialog = target as AccountResetPasswordDialog
                val viewModel = dialog.viewModel
                val accountId = dialog.args.accountId
                // The reset call runs in the view model's scope, so its lifetime follows the view
                // model rather than this listener.
                viewModel.viewModelScope.launch {
                    viewModel.onResetPasswordClicked(accountId)
                }
            }
        }
    }
}

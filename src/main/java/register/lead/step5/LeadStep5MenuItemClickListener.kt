/*
 * Turns toolbar menu taps into events on the fragment's view model. The risk warning item sends
 * the user's legal entity with the view model's risk warning text. The chat item sends the user's
 * full name, primary email and the legal entity's live chat group id.
 */
package register.lead.step5

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.register.lead.step5.LeadStep5Fragment

class LeadStep5MenuItemClickListener(private val fragment: LeadStep5Fragment) :
    Toolbar.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.risk_warning -> {
                with(fragment.viewModel) {
                    val legalEntity = user.legalEntity
                    // riskWarning keeps its initial empty value until the view model's loading
                    // coroutine has finished.
                    val riskWarning = riskWarning
                    sendAction(
                        LeadStep5Event.NavigateToRiskWarning(
                            legalEntity = legalEntity,
                            riskWarning = riskWarning,
                        ),
                    )
                }
                // Returning true marks the tap as handled; any other id returns false, leaving it
                // unconsumed.
                true
            }
            R.id.chat -> {
                with(fragment.viewModel) {
                    val userName = user.fullName
                    val email = user.primaryEmail
                    val liveChatGroupId = user.legalEntity.liveChatGroupId
                    sendAction(
                        LeadStep5Event.NavigateToLiveChat(
                            name = userName,
                            email = email,
                            liveChatGroupId = liveChatGroupId,
                        ),
                    )
                }
                true
            }
            else -> false
        }
    }
}

package app.register.leadstep6

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment

class LeadStep6MenuItemClickListener(
    private val fragment: LeadStep6Fragment
) : Toolbar.OnMenuItemClickListener {

    /**
     * Returns true only for the two handled items, so other items fall through to other handlers.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.riskWarning) {
            val viewModel = fragment.viewModel
            val user = viewModel.user
            val legalEntity = user.legalEntity
            // A missing referral code becomes an empty string, since the event field is non-null.
            val referralCode = viewModel.referralCode ?: ""
            viewModel.postEvent(NavigationEvent.NavigateToRiskWarning(legalEntity, referralCode))
            return true
        }
        if (itemId == R.id.sendUserInfo) {
            fragment.viewModel.sendUserInfo()
            return true
        }
        return false
    }
}

/*
 * Toolbar menu handler for the registration step-6 fragment. It routes two item ids to the
 * fragment's view model and returns true for them; any other item returns false.
 */
package app.register.leadstep6

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.bravenor.R
import com.bravenor.ui.register.lead.step6.LeadStep6Fragment

class LeadStep6MenuItemClickListener(
    private val fragment: LeadStep6Fragment
) : Toolbar.OnMenuItemClickListener {

    override fun onMenuItemClick(item: MenuItem): Boolean {
        val itemId = item.itemId
        if (itemId == R.id.riskWarning) {
            val viewModel = fragment.viewModel
            val user = viewModel.user
            val legalEntity = user.legalEntity
            // The risk-warning text is taken from the current state value at click time and paired
            // with the user's legal entity.
            val riskWarning = viewModel.stateFlow.value.riskWarning
            viewModel.sendAction(NavigationEvent.NavigateToRiskWarning(legalEntity, riskWarning))
            return true
        }
        if (itemId == R.id.sendUserInfo) {
            fragment.viewModel.sendUserInfo()
            return true
        }
        return false
    }
}

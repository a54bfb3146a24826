/*
 * Click handler that picks a yearly KycFlow update from the current user's account status and
 * sends a navigation action for it.
 */
package app.selranex.ui

import android.view.View
import app.account.model.User
import com.bravenor.ui.selranex.SelraNexFragment
import misalio.KycFlow

class MisaLioClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(it: View) {
        val user = fragment.viewModel.user
        // VERIFICATION_FAILED forces the update. Any other status gives the plain yearly flow, and
        // so does a null user, which makes the subject null.
        val flow = when (user?.accountStatus(false, true)) {
            User.AccountStatus.VERIFICATION_FAILED -> KycFlow.UPDATE_YEARLY_FORCED
            else -> KycFlow.UPDATE_YEARLY
        }
        fragment.viewModel.sendAction(
            SelraNexAction.NavigateToMisaLio(flow),
        )
    }
}

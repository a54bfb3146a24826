/*
 * Click handler that sends the view model a navigation action into the BrisaRenFlow dormant
 * closed-account activation flow. The clicked view is ignored.
 */
package app.selranex.ui

import android.view.View
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.register.brisaren.BrisaRenFlow

class DormantAccountActivationClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.sendAction(
            SelraNexAction.NavigateToBrisaRen(BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION),
        )
    }
}

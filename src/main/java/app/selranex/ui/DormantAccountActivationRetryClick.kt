/*
 * Retry handler for a failed activation. It sends exactly the same action as the first activation
 * click, so the user re-enters that flow.
 */
package app.selranex.ui

import android.view.View
import com.bravenor.ui.selranex.SelraNexFragment
import com.bravenor.ui.register.brisaren.BrisaRenFlow

class DormantAccountActivationRetryClick(
    private val fragment: SelraNexFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel.sendAction(
            SelraNexAction.NavigateToBrisaRen(BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION),
        )
    }
}

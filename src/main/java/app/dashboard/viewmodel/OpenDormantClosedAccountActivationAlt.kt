/*
 * Click handler that asks the dashboard view model to start BrisaRen for dormant closed account
 * activation; the action handler passes only that flow's id to the dialog.
 */
package app.dashboard.viewmodel

import android.view.View
import app.dashboard.viewmodel.DashboardAction.NavigateToBrisaRen
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import kotlin.jvm.internal.Lambda

internal class OpenDormantClosedAccountActivationAlt(
    private val fragment: DashboardFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.sendAction(
            action = NavigateToBrisaRen(brisaRenFlow = BrisaRenFlow.DORMANT_CLOSED_ACCOUNT_ACTIVATION),
        )
    }
}

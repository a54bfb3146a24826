/*
 * Click handler that sends a BrisaRen navigation action with the RETAKE_FAILED_BRISAREN flow; the
 * action handler opens the BrisaRen dialog with that flow's id.
 */
package app.dashboard.viewmodel

import android.view.View
import app.dashboard.viewmodel.DashboardAction.NavigateToBrisaRen
import com.bravenor.ui.dashboard.DashboardFragment
import com.bravenor.ui.register.brisaren.BrisaRenFlow
import kotlin.jvm.internal.Lambda

internal class RetakeFailedBrisaRenClick(
    private val fragment: DashboardFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.sendAction(
            action = NavigateToBrisaRen(brisaRenFlow = BrisaRenFlow.RETAKE_FAILED_BRISAREN),
        )
    }
}

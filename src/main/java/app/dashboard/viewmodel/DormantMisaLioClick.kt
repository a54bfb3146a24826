/*
 * Click handler that ignores the clicked view and always sends a MisaLio navigation action with
 * the UPDATE_DORMANT KycFlow to the dashboard view model.
 */
package app.dashboard.viewmodel

import android.view.View
import app.dashboard.viewmodel.DashboardAction.NavigateToMisaLio
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda
import misalio.KycFlow

internal class DormantMisaLioClick(private val fragment: DashboardFragment) :
    Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(it: View) {
        with(fragment.viewModel) {
            sendAction(action = NavigateToMisaLio(KycFlow.UPDATE_DORMANT))
        }
    }
}

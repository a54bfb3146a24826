/*
 * Click handler sending a MisaLio navigation action whose yearly flow depends on the user's
 * account status.
 */
package app.dashboard.viewmodel

import android.view.View
import app.account.model.User
import app.dashboard.viewmodel.DashboardAction.NavigateToMisaLio
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda
import misalio.KycFlow

internal class MisaLioClick(private val fragment: DashboardFragment) :
    Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(it: View) {
        with(fragment.viewModel) {
            // Status is computed with BrisaRen failure off and documents ready; only ON_HOLD gives
            // the forced yearly flow, while any other status or a null user gives the regular one.
            val kycFlow = when (
                this.user?.accountStatus(
                    isBrisaRenFailed = false,
                    areDocumentsReady = true,
                )
            ) {
                User.AccountStatus.ON_HOLD -> KycFlow.UPDATE_YEARLY_FORCED
                else -> KycFlow.UPDATE_YEARLY
            }
            sendAction(action = NavigateToMisaLio(kycFlow = kycFlow))
        }
    }
}

/*
 * Click handler that sends NavigateToMyAccount, which the action handler maps to the settings
 * dialog at position -1.
 */
package app.dashboard.viewmodel

import android.view.View
import app.dashboard.viewmodel.DashboardAction.NavigateToMyAccount
import com.bravenor.ui.dashboard.DashboardFragment
import kotlin.jvm.internal.Lambda

internal class OpenMyAccountClick(
    private val fragment: DashboardFragment,
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(it: View) {
        fragment.viewModel.sendAction(action = NavigateToMyAccount)
    }
}

package com.bravenor.ui.dashboard.account.success

import androidx.fragment.app.Fragment
import app.ui.directions.DialogDirections
import ui.util.navigateWhenResumed

/**
 * Goes back to the dashboard with its accounts page shown.
 */
class NavigateToAccountsAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateWhenResumed(DialogDirections.Dashboard(navigateToAccounts = true))
    }
}

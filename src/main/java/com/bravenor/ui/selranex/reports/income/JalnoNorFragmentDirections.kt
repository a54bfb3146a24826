/*
 * Gives the income report screen one argument-free direction, by action id alone, to residual
 * income by plan.
 */
package com.bravenor.ui.selranex.reports.income

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R

class JalnoNorFragmentDirections private constructor() {
    companion object {
        fun openResidualIncomeByPlan(): NavDirections =
            ActionOnlyNavDirections(R.id.open_residual_income_by_plan)
    }
}

/*
 * Builds the navigation actions out of the failure outro screen. Both delegate to the shared
 * dialog directions: one goes to the dashboard, the other opens an alert dialog.
 */
package com.bravenor.ui.register.brisaren.outro

import androidx.annotation.StringRes
import androidx.navigation.NavDirections
import app.ui.directions.DialogDirections
import com.bravenor.ui.SpannableWrapper

class BrisaRenFailureOutroFragmentDirections private constructor() {
    companion object {
        /**
         * navigateToAccounts defaults to false, so a call with no arguments gives the same
         * Dashboard(false) used elsewhere.
         */
        fun toDashboard(navigateToAccounts: Boolean = false): NavDirections =
            DialogDirections.Dashboard(navigateToAccounts)

        /**
         * There are no defaults: every argument must be given. They go straight to the AlertDialog
         * constructor in the same order.
         */
        fun toAlertDialog(
            requestCode: String,
            title: String,
            message: String?,
            resultArgument: String?,
            @StringRes primaryButtonRes: Int,
            @StringRes secondaryButtonRes: Int,
            isDismissible: Boolean,
            spannableMessage: SpannableWrapper?,
        ): NavDirections = DialogDirections.AlertDialog(
            requestCode,
            title,
            message,
            resultArgument,
            primaryButtonRes,
            secondaryButtonRes,
            isDismissible,
            spannableMessage
        )
    }
}

/*
 * Builds navigation targets for the two-factor login flow. AlneDex carries the email into the
 * recovery-code screen as a Bundle argument. The companion factory builds an alert dialog from the
 * caller's request code, text and button resources, and fills the remaining arguments with fixed
 * values.
 */
package com.bravenor.ui.twofactorauthlogin

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R
import com.bravenor.ui.SpannableWrapper
import app.ui.directions.DialogDirections

class TwoFactorAuthLoginRoutes {
    data class AlneDex(val email: String) : NavDirections {
        override val actionId: Int
            get() = R.id.recovery_code_login
        override val arguments: Bundle
            get() = Bundle().apply {
                // The destination reads its email from this "email" key, so the key must match the
                // argument name the recovery screen expects.
                putString("email", email)
            }
    }

    companion object {
        /**
         * The fourth argument is always null and the seventh is always true. Only the caller's
         * values change between dialogs.
         */
        fun create(
            requestCode: String,
            title: String,
            message: String? = null,
            primaryButtonRes: Int,
            secondaryButtonRes: Int,
            spannableMessage: SpannableWrapper? = null,
        ): DialogDirections.AlertDialog =
            DialogDirections.alertDialog(
                requestCode,
                title,
                message,
                null,
                primaryButtonRes,
                secondaryButtonRes,
                true,
                spannableMessage,
            )
    }
}

/*
 * Builds the navigation directions for the change password screen. ChangePasswordArgs supplies the
 * action id and packs its three fields into a Bundle.
 */
package com.bravenor.ui.settings.security

import android.os.Bundle
import androidx.navigation.NavDirections
import com.bravenor.R

class SecuritySettingsNavigation {

    // Navigation to the change password screen.
    data class ChangePasswordArgs(
        val changePasswordFlow: Int,
        val taId: String?,
        val isBravenorTraderPlatformAccount: Boolean,
    ) : NavDirections {

        override val actionId: Int
            get() = R.id.action_change_password

        override val arguments: Bundle
            get() {
                // A new Bundle is built on every read. The keys must match the argument names the
                // destination reads, and a null taId is stored as a null string value.
                val bundle = Bundle()
                bundle.putInt("changePasswordFlow", changePasswordFlow)
                bundle.putString("taId", taId)
                bundle.putBoolean("isBravenorTraderPlatformAccount", isBravenorTraderPlatformAccount)
                return bundle
            }

        override fun toString(): String =
            "ChangePassword(changePasswordFlow=$changePasswordFlow, taId=$taId, " +
                "isBravenorTraderPlatformAccount=$isBravenorTraderPlatformAccount)"
    }

    companion object {}
}

/*
 * Opens the two-factor authentication flow through one argument-free navigation action; the
 * private constructor allows no instances.
 */
package com.bravenor.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R

class SettingsListFragmentDirections private constructor() {
    companion object {
        fun startTwoFactorAuth(): NavDirections =
            ActionOnlyNavDirections(R.id.start_two_factor_auth)
    }
}

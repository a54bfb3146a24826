/*
 * Gives the settings screen one argument-free direction, by navigation action id alone, to the
 * language change screen.
 */
package com.bravenor.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R

class SettingsFragmentDirections private constructor() {
    companion object {
        fun actionNavigateToChangeLanguage(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigate_to_change_language)
    }
}

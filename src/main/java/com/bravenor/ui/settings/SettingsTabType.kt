package com.bravenor.ui.settings

import androidx.annotation.StringRes
import com.bravenor.R

/**
 * The tabs of the settings screen, each with its title.
 */
enum class SettingsTabType(@StringRes val titleRes: Int) {
    MY_PROFILE(R.string.settings_tab_my_profile),
    SETTINGS(R.string.settings_tab_settings),
    ABOUT(R.string.settings_tab_about),
}

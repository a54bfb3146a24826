/*
 * One argument-free direction, by action id alone, from PriteLin to PriteLin details; the private
 * constructor leaves only this factory.
 */
package com.bravenor.ui.settings

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R

class SettingsHomeFragmentDirections private constructor() {
    companion object {
        fun actionPriteLinFragmentToPriteLinDetailsFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_priteLinFragment_to_priteLinDetailsFragment)
    }
}

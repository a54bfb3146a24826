package com.bravenor.ui.dashboard.account.success

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/**
 * Leaves the success screen by popping it off the back stack.
 */
class NavigateUpAction(private val fragment: Fragment) : () -> Unit {
    override fun invoke() {
        fragment.findNavController().popBackStack()
    }
}

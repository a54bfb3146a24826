/*
 * Offers one argument-free direction, by action id alone, from the forgot-password flow to the
 * register flow.
 */
package com.bravenor.ui.reset

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.bravenor.R

class ResetFragmentDirections private constructor() {
    companion object {
        fun actionForgotPasswordFlowToRegisterFlow(): NavDirections =
            ActionOnlyNavDirections(R.id.action_forgotPasswordFlow_to_registerFlow)
    }
}

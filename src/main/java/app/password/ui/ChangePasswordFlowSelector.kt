/*
 * Reads the change-password flow from a state, null when none is set.
 */
package app.password.ui

import com.bravenor.ui.changepassword.ChangePasswordFlow

object ChangePasswordFlowSelector : (ChangePasswordState) -> ChangePasswordFlow? {

    override fun invoke(state: ChangePasswordState): ChangePasswordFlow? {
        return state.changePasswordFlow
    }
}

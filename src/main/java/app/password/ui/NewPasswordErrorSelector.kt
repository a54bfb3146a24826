/*
 * Reads the new-password error from a state, null when none exists.
 */
package app.password.ui

import com.bravenor.common.ApiError

object NewPasswordErrorSelector : (ChangePasswordState) -> ApiError? {

    override fun invoke(state: ChangePasswordState): ApiError? {
        return state.newPasswordError
    }
}

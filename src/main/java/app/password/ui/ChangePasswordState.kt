/*
 * Holds the whole change-password screen state as one immutable value, updated by copying as the
 * resetter does. By default it starts in progress, with the confirm button disabled, no errors, no
 * rules and listeners off.
 */
package app.password.ui

import com.bravenor.common.ApiError
import com.bravenor.ui.changepassword.ChangePasswordFlow
import validationrules.ValidationRulesItem

data class ChangePasswordState(
    val isConfirmButtonEnabled: Boolean = false,
    val isInProgress: Boolean = true,
    val changePasswordFlow: ChangePasswordFlow? = null,
    val isNewPasswordSame: Boolean = false,
    val isNewPasswordTooLong: Boolean = false,
    val oldPasswordError: ApiError? = null,
    val newPasswordError: ApiError? = null,
    val isPasswordValidationRulesVisible: Boolean = false,
    val validationRules: List<ValidationRulesItem> = emptyList(),
    val isConfirmPasswordMatchErrorVisible: Boolean = false,
    val areListenersEnabled: Boolean = false
)

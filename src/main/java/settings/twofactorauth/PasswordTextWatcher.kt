/*
 * Forwards each password edit to the view model, storing the text and copying it into state with a
 * recomputed button flag.
 */
package settings.twofactorauth

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.settings.twofactorauth.TwoFactorAuthSettingsConfirmationFragment

class PasswordTextWatcher(
    private val fragment: TwoFactorAuthSettingsConfirmationFragment,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(text: Editable?) {
        with(fragment.viewModel) {
            val updatedPassword = text.toString()
            // Assigned before setState because isConfirmEnabled reads this property, so the button
            // flag reflects the text just typed.
            password = updatedPassword
            setState { copy(password = updatedPassword, isConfirmButtonEnabled = isConfirmEnabled) }
        }
    }
}

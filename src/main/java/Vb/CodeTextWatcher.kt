/*
 * Copies each edit of the code field into the view model's enteredCode, then replaces the state
 * with one computed from it.
 */
package Vb

import android.text.Editable
import android.text.TextWatcher
import app.ib.promo.StateObserverLambda
import com.bravenor.ui.settings.twofactorauth.authapp.AuthAppSetupFragment

/**
 * A text input listener for updating user entered code input
 */
class CodeTextWatcher(val fragment: AuthAppSetupFragment) : TextWatcher {

    /**
     * No-op; only the finished text is used.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(text: Editable?) {
        fragment.viewModel.run {
            // A null Editable becomes the string "null" here, because Kotlin's toString() works on
            // null receivers.
            enteredCode = text.toString()
            // Applies StateObserverLambda(2, view model) to the current state and casts the result
            // back; enteredCode is set first so the view model handed in already holds the new
            // text.
            setState { StateObserverLambda(2, this@run)(this) as AuthAppSetupState }
        }
    }
}

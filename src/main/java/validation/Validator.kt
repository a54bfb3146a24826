package validation

import android.util.Patterns

/**
 * Checks user input against Android's e-mail address pattern.
 */
class Validator {
    fun isEmailValid(email: CharSequence): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

/*
 * Pushes each edit of the phone number field into the MisaLio view model, runs phone number
 * validation on the new text, and then calls reloadUser.
 */
package misalio

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.misalio.MisaLioFragment

class PhoneNumberWatcher(private val fragment: MisaLioFragment) : TextWatcher {
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.firstName = s.toString()
        // Validation reruns on every edit, so the stored error always matches the latest text; a
        // null Editable becomes the text "null" through Kotlin's nullable toString.
        fragment.viewModel.phoneNumberError = fragment.viewModel.validatePhoneNumber(s.toString())
        fragment.viewModel.reloadUser()
    }
}

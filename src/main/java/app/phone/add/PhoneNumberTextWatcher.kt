/*
 * Feeds every edit of the phone number field into the screen's view model. Only afterTextChanged
 * does anything; the other two callbacks are empty.
 */
package app.phone.add

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.phone.add.PhoneAddFragment

class PhoneNumberTextWatcher(
    private val fragment: PhoneAddFragment,
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) = Unit

    override fun onTextChanged(
        s: CharSequence?,
        start: Int,
        before: Int,
        count: Int
    ) = Unit

    override fun afterTextChanged(s: Editable?) {
        fragment.viewModel.run {
            // The text is stored before updateViewState runs, so the recomputed state sees the new
            // number.
            phoneNumber = s.toString()
            updateViewState()
        }
    }
}

/*
 * Sends every edit of its field to the view model's onMaxVolumeChanged as a string; the before and
 * on-change hooks do nothing.
 */
package app.ui.forms

import android.text.Editable
import android.text.TextWatcher
import com.bravenor.ui.selranex.reports.clients.filter.CybeRoFilterFragment

class AmountTextWatcher(private val fragment: CybeRoFilterFragment) : TextWatcher {
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // A null editable reaches the view model as the text "null", through Kotlin's nullable
        // toString.
        fragment.viewModel.onMaxVolumeChanged(editable.toString())
    }
}

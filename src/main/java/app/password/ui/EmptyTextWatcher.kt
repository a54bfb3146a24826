/*
 * A TextWatcher that ignores all three callbacks, for places that need a watcher but where edits
 * should trigger nothing.
 */
package app.password.ui

import android.text.Editable
import android.text.TextWatcher

class EmptyTextWatcher : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {}
}

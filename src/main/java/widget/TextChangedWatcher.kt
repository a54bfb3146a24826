/*
 * A TextWatcher that ignores the before and during change notifications. It passes only the
 * finished Editable, which may be null, to the callback.
 */
package widget

import android.text.Editable
import android.text.TextWatcher

class TextChangedWatcher(private val callback: (Editable?) -> Unit) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(editable: Editable?) {
        callback(editable)
    }
}

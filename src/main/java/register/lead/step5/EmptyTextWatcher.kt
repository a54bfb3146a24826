/*
 * A TextWatcher whose three callbacks all do nothing, for places that need a watcher but react to
 * no text change.
 */
package register.lead.step5

import android.text.Editable
import android.text.TextWatcher

private class EmptyTextWatcher : TextWatcher {
    override fun afterTextChanged(s: Editable?) {
        //no-op
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        //no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //no-op
    }
}

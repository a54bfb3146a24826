/*
 * Sends each edit of a row's text field to the adapter's callback, after removeBackslashes and
 * trimming.
 */
package app.ui.form

import android.text.Editable
import android.text.TextWatcher
import app.bindings.BrisaRenAnswerCallback
import ui.util.removeBackslashes

class HolderTextWatcher(onTextChanged: BrisaRenAnswerCallback, val holder: FormFieldViewHolder): TextWatcher{
    val onTextChanged: (Int, String) -> Unit = { position, text -> onTextChanged(position, text) }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    /**
     * The position is read when the edit happens. bindingAdapterPosition is NO_POSITION (-1) if
     * the holder is not bound to an adapter at that moment.
     */
    override fun afterTextChanged(editable: Editable?) {
            onTextChanged(holder.bindingAdapterPosition, removeBackslashes(editable).trim())
    }
}

/*
 * Forwards each edit of the answer field to onAnswerEntered, passing the text after
 * removeBackslashes together with the holder's adapter position, which is read at change time so a
 * recycled row reports the position it shows now.
 */
package apptest

import android.text.Editable
import android.text.TextWatcher
import ui.util.removeBackslashes

class AnswerTextWatcher(
    val onAnswerEntered: (Int, String) -> Unit,
    val holder: BrisaRenQuestionViewHolder
) : TextWatcher {
    override fun afterTextChanged(editable: Editable?) {
        val adapterPosition = holder.adapterPosition
        val text = removeBackslashes(editable)
        onAnswerEntered.invoke(adapterPosition, text)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }
}

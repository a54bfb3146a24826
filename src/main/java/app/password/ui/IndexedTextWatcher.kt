/*
 * A TextWatcher that routes each callback by index to private handlers with empty bodies. Whatever
 * the index, attaching it changes neither the text nor any state.
 */
package app.password.ui

import android.text.Editable
import android.text.TextWatcher

class IndexedTextWatcher(val index: Int) : TextWatcher {

    /**
     * Indexes 0 to 3 reach a handler. Index 4, and any other value, returns at once.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        when (index) {
            0 -> handleChangeFirst(start, count, after, s)
            1 -> handleChangeSecond(start, count, after, s)
            2 -> handleChangeThird(start, count, after, s)
            3 -> handleChangeFourth(start, count, after, s)
            4 -> return
            else -> return
        }
    }

    /**
     * The handlers get start, before and count here, but start, count and after from
     * beforeTextChanged, so their second and third parameters mean different things for each
     * caller.
     */
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        when (index) {
            0 -> handleChangeFirst(start, before, count, s)
            1 -> handleChangeSecond(start, before, count, s)
            2 -> handleChangeThird(start, before, count, s)
            3 -> handleChangeFourth(start, before, count, s)
            4 -> return
            else -> return
        }
    }

    /**
     * After a change, only indexes 0 and 1 reach a handler; every other index returns.
     */
    override fun afterTextChanged(s: Editable?) {
        when (index) {
            0 -> handleEditable(s)
            1 -> handleEditableAlt(s)
            2 -> return
            3 -> return
            4 -> return
            else -> return
        }
    }

    // Callback stubs
    private fun handleChangeFirst(a: Int, b: Int, c: Int, seq: CharSequence?) {}

    private fun handleChangeSecond(a: Int, b: Int, c: Int, seq: CharSequence?) {}

    private fun handleChangeThird(a: Int, b: Int, c: Int, seq: CharSequence?) {}

    private fun handleChangeFourth(a: Int, b: Int, c: Int, seq: CharSequence?) {}

    private fun handleEditable(seq: Editable?) {}

    private fun handleEditableAlt(seq: Editable?) {}
}

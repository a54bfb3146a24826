/*
 * Reformats the field after each edit by chaining three regex rewrites through
 * replaceRegexUpperCase, which is resolved in the fragment's scope through with(fragment).
 */
package solbeTec

import android.text.Editable
import android.text.TextWatcher

import com.bravenor.ui.payment.aldetia.step1.PaTransferStep1Fragment

internal class GroupingTextWatcher(
    private val fragment: PaTransferStep1Fragment
) : TextWatcher {

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
    }

    override fun afterTextChanged(s: Editable) {
        val original = s.toString()
        val result = with(fragment) {
            original
                .replaceRegexUpperCase("([A-Za-z]{2})(?=\\d)")
                .replaceRegexUpperCase("(\\d{4})(?=\\d)")
                .replaceRegexUpperCase("(\\d+)(?=[A-Za-z])")
        }
        // Writing back only on a change matters because replace() on the Editable calls this
        // watcher again, and that second pass finds nothing to change.
        if (original != result) {
            s.replace(0, original.length, result)
        }
    }
}

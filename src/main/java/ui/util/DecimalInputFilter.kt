/*
 * Input filter that accepts an edit only when the whole resulting text is digits, then at most one
 * dot or comma, then no more than decimalNumber digits. With 2, "12.34" passes, while "12.345" and
 * ".5" do not.
 */
package ui.util

import android.text.InputFilter
import android.text.Spanned
import java.util.regex.Pattern

class DecimalInputFilter(decimalNumber: Int) : InputFilter {
    val pattern: Pattern = Pattern.compile(
        "^[0-9][0-9]*[,.]?[0-9]{0," + decimalNumber + "}$"
    )

    // Accepts the edit only if the resulting text still matches the pattern.
    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        val newText = (dest.subSequence(
            0, dstart
        ).toString() + source.subSequence(start, end)) + dest.subSequence(dend, dest.length)
        return if (pattern.matcher(newText).matches()) {
            null
        } else if (source == "" && dest.length != 1) {
            dest.subSequence(dstart, dend)
        } else {
            ""
        }
    }
}

/*
 * The shown text becomes a sequence that reports the source's length, so index ranges still match
 * the real text, while every character displays as an asterisk.
 */
package widget

import android.text.method.PasswordTransformationMethod
import android.view.View

/**
 * Hides password in text field
 */
class PasswordMaskTransformation : PasswordTransformationMethod() {
    override fun getTransformation(source: CharSequence, view: View?): CharSequence =
        MaskedCharSequence(source)

    class MaskedCharSequence(val source: CharSequence) : CharSequence {
        // The index is not checked against the length, so every position yields an asterisk.
        override fun get(index: Int): Char = '*'
        override val length: Int get() = source.length
        // Returns masked characters for the range.
        override fun subSequence(startIndex: Int, endIndex: Int): CharSequence =
            MaskedCharSequence(source.subSequence(startIndex, endIndex))
    }
}

/*
 * Makes a text range a clickable link that runs the action on tap, drawn in the primary colour
 * with optional underline and bold.
 */
package ui.util

import com.bravenor.R

import android.graphics.Typeface
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import androidx.fragment.app.Fragment

class FragmentLinkSpan(
    private val fragment: Fragment,
    private val underlined: Boolean,
    private val bold: Boolean,
    private val action: () -> Unit,
) : ClickableSpan() {

    override fun onClick(view: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        // Read from the fragment's resources on every redraw, which needs the fragment attached to
        // a context.
        ds.color = fragment.resources.getColor(R.color.colorPrimary, null)
        ds.isUnderlineText = underlined
        if (bold) {
            ds.typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
        }
    }
}

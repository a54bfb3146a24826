package ui.util

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

/**
 * A clickable span that can be used to make parts of [TextView]s clickable and to control their
 * underlining.
 */
class ClickableLinkSpan(private val action: () -> Unit, private val underlined: Boolean) :
    ClickableSpan() {
    /**
     * Only the action runs; the caller decides what a click does.
     */
    override fun onClick(view: View) = action()

    override fun updateDrawState(ds: TextPaint) {
        // Keeps the default link colour from the superclass and only overrides underlining.
        super.updateDrawState(ds)
        ds.isUnderlineText = underlined
    }
}

package ui.util

import android.content.ActivityNotFoundException
import android.text.style.URLSpan
import android.view.View

/**
 * A link that opens its url like [URLSpan], but does nothing instead of crashing when no app on
 * the device can open it.
 */
open class ClickableUrlSpan(url: String) : URLSpan(url) {
    override fun onClick(widget: View) {
        try {
            super.onClick(widget)
        } catch (e: ActivityNotFoundException) {
            // No browser or other app handles the link.
        }
    }
}

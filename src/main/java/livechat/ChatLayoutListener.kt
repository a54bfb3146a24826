/*
 * Sets the chat view's bottom padding to the on-screen keyboard height on each layout pass. Once
 * the padding already matches a nonzero height, it asks the web view to scroll its focused element
 * into view.
 */
package livechat

import android.app.Activity
import android.graphics.Rect
import android.util.DisplayMetrics
import android.view.ViewTreeObserver
import android.webkit.WebView
import com.bravenor.ui.view.livechat.ChatWindowViewImpl

class ChatLayoutListener(
    val activity: Activity,
    val chatView: ChatWindowViewImpl,
    val webView: WebView,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // keyboard height
        val metrics: DisplayMetrics = chatView.getResources().getDisplayMetrics()
        val visibleDisplayFrame = Rect()
        activity.window.decorView.getWindowVisibleDisplayFrame(visibleDisplayFrame)
        // Keyboard height is the display height minus the bottom of the visible frame. For
        // example, 2400 minus 1500 gives 900 pixels, and the result is 0 when the frame reaches
        // the display bottom.
        val keyboardHeight = metrics.heightPixels - visibleDisplayFrame.bottom

        // Setting padding requests a new layout, so the scroll only happens on a later pass, when
        // the padding already matches.
        if (chatView.getPaddingBottom() != keyboardHeight) {
            chatView.setPadding(chatView.getPaddingLeft(),
                chatView.getPaddingTop(),
                chatView.getPaddingRight(),
                keyboardHeight)
        } else if (keyboardHeight != 0) {
            // Scroll focused input into shown area.
            webView.evaluateJavascript(
                "if (document.activeElement) {" +
                    " document.activeElement.scrollIntoView({behavior: \"smooth\", block: \"center\", inline: \"nearest\"}); }",
                null)

        }
    }

}

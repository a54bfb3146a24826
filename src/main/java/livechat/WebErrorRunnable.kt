/*
 * Forwards a web resource error to the chat view's error handler, reporting only its numeric error
 * code as a WebViewClient error.
 */
package livechat

import android.webkit.WebResourceError
import com.bravenor.ui.view.livechat.ChatWindowViewImpl
import qc.ChatSource

class WebErrorRunnable(
    val chatView: ChatWindowViewImpl,
    val enabled: Boolean,
    val error: WebResourceError
) : Runnable {

    override fun run() {
        chatView.onError(enabled, ChatSource.WebViewClient, error.errorCode)
    }

}

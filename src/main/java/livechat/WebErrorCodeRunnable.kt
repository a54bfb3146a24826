/*
 * Forwards a web view client error code to the chat view's error handler along with the enabled
 * flag.
 */
package livechat

import com.bravenor.ui.view.livechat.ChatWindowViewImpl
import qc.ChatSource

class WebErrorCodeRunnable(
    val chatView: ChatWindowViewImpl,
    val enabled: Boolean,
    val errorCode: Int
) : Runnable {

    override fun run() {
        chatView.onError(enabled, ChatSource.WebViewClient, errorCode)
    }
}

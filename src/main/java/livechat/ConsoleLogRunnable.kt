/*
 * Reports a console-sourced error to the chat view with code -1 and passes the enabled flag
 * through.
 */
package livechat

import com.bravenor.ui.view.livechat.ChatWindowViewImpl
import qc.ChatSource

class ConsoleLogRunnable(
    val chatView: ChatWindowViewImpl,
    val enabled: Boolean
) : Runnable {

    override fun run() {
        chatView.onError(enabled, ChatSource.Console, -1)
    }
}

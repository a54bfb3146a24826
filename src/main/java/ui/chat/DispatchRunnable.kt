/*
 * A Runnable that carries an integer kind and an untyped target, and on run casts the target to
 * the type that kind implies before doing one small action. The caller must pair them correctly,
 * since a mismatched target fails with ClassCastException. The actions are loading a Loadable,
 * refreshing an activity's options menu, hiding a chat window, or settling a chat session
 * listener.
 */
package ui.chat

import activity.MenuHost
import android.app.Activity
import android.view.View
import chat.ChatController
import com.bravenor.ui.view.livechat.ChatWindowViewImpl
import events.ChatEvents

class DispatchRunnable(val kind: Int, val target: Any) : Runnable {

    // Runs one of several small tasks on the target, chosen by kind.
    override fun run() {
        when (kind) {
            0 -> {
                (target as Loadable).load()
            }

            1 -> {
                (target as MenuHost as Activity).invalidateOptionsMenu()
            }

            2 -> {
                (target as ChatWindowViewImpl).run {
                    // The window is hidden first. Posting showWindow defers it to the view's
                    // message queue, so it runs after this runnable returns, and nothing is shown
                    // if chatRequest is null.
                    visibility = View.GONE
                    chatRequest?.let { cr -> post { cr.showWindow() } }
                }
            }

            else -> {
                with(target as ChatController.ChatSession.ChatSessionListener) {
                    // A disposed listener ignores the callback entirely, so a late run cannot
                    // touch a finished session.
                    if (!disposed) {
                        // The mode is read before reconnect or close can change it.
                        val isReopening = session.controller.mode == ChatController.ChatMode.REOPENING
                        ChatEvents.checkState(null, isReopening)
                        // A connected session is reconnected and any other session is closed. Both
                        // calls pass true.
                        if (session.isConnected) {
                            session.controller.reconnect(true)
                        } else {
                            session.controller.close(true)
                        }
                    }
                }
            }
        }
    }
}

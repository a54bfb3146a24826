/*
 * Returns a ChatController's stateC as a reusable Any? getter function.
 */
package app.ui.listeners

object StateGetterC : (ChatController) -> Any? {

    override fun invoke(chat: ChatController): Any? {
        return chat.stateC
    }
}

/*
 * Returns a ChatController's stateE as a reusable Any? getter function.
 */
package app.ui.listeners

object StateGetterE : (ChatController) -> Any? {

    override fun invoke(chat: ChatController): Any? {
        return chat.stateE
    }
}

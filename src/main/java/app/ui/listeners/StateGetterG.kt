/*
 * Returns a ChatController's stateG as a reusable Any? getter function.
 */
package app.ui.listeners

object StateGetterG : (ChatController) -> Any? {

    override fun invoke(chat: ChatController): Any? {
        return chat.stateG
    }
}

/*
 * Returns a ChatController's stateA as a reusable Any? getter function.
 */
package app.ui.listeners

object StateGetterA : (ChatController) -> Any? {

    override fun invoke(chat: ChatController): Any? {
        return chat.stateA
    }
}
